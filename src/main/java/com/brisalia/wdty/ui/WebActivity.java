/*
 * Shows a web page given by intent extras in a progress web view. Tapping the toolbar title or
 * pressing back steps through web history before leaving. A successfully loaded page can be shared
 * from the right icon. Scrolling up slides the toolbar away and scrolling down brings it back,
 * each animated from the current offset.
 */
package com.brisalia.wdty.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.ltest.R;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;
import com.brisalia.wdty.ActivityStack;
import com.brisalia.wdty.base.BaseSwipeActivity;
import com.brisalia.wdty.util.ActivityNavigator;
import com.brisalia.wdty.util.ToastUtils;
import com.brisalia.wdty.widget.ProgressWebView;
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;

import org.apache.commons.lang3.StringUtils;

@SuppressLint({ "SetJavaScriptEnabled", "JavascriptInterface" })
public class WebActivity extends BaseSwipeActivity implements
		ObservableScrollViewCallbacks {

	@Bind(R.id.webview_detail)
	ProgressWebView mWebView;
	@Bind(R.id.ToolbarView)
	View mToolbarView;
	@Bind(R.id.toolbar)
	TextView toolbar;
	@Bind(R.id.toolbar_ima_right)
	ImageView toolbarImaRight;
	// URL read from the "path" extra and loaded with the inherited header map.
	private String pagePath;
	String pageTitle;
	@Override
	protected void initParams(Bundle bundle) {
		// Order matters: the layout must be set before ButterKnife binds the fields, and binding
		// must finish before loadPage touches them.
		this.setContentView(R.layout.activity_forum_detail);
		ButterKnife.bind(this);
		loadPage();
	}

	private void loadPage() {
		pagePath = getIntent().getStringExtra("path");
		pageTitle = getIntent().getStringExtra("webtitle");
		// A missing or empty title shows a loading placeholder instead.
		toolbar.setText(StringUtils.isEmpty(pageTitle) ? "加载中..." : pageTitle);
		toolbarImaRight.setImageDrawable(getResources().getDrawable(
				R.drawable.actionbar_more_icon_normal));
		toolbarImaRight.setVisibility(View.GONE);
		mWebView.loadUrl(pagePath, mWebviewHeadMap);
	}

	@Override
	protected void initView() {
		mWebView.setWebviewLoadCompleteListener(new WebPageTitleCallback(this));
		// The title text and the share icon both route their clicks to onClick below.
		toolbar.setOnClickListener(this);
		toolbarImaRight.setOnClickListener(this);
		mWebView.setScrollViewCallbacks(this);
	}

	@Override
	protected void initData(Bundle savedInstanceState) {

	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.toolbar:
			if (mWebView.canGoBack()) {
				mWebView.goBack();
			}else{
				// Exceptions from the stack lookup or the start are printed, and finish still runs
				// afterwards.
				try {
					if (ActivityStack.findActivity(MainActivity.class)==null) {
						//主界面不在栈中时先打开主界面
						ActivityNavigator.start(mactivity,MainActivity.class);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				finish();
			}
			break;
		case R.id.toolbar_ima_right:
			// Sharing needs a completed load; a page carrying the not-found title gets a failure
			// toast instead of a share.
			if(mWebView.isSuccessLoaded){
				if(mWebView.getTitle().equals("找不到网页")){
					ToastUtils.showToast("页面加载失败，无法分享网页");
				}else{
                    OpenShareContent("理财资讯",mWebView.getUrl(),mWebView.getTitle());
				}

			}
			break;
		default:
			break;
		}
	}

	// Same back handling as the toolbar click; the back key is consumed there.
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 监听是否点击了回退键返回时不退出应用，而是返回上一步骤
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (mWebView.canGoBack()) {
				mWebView.goBack();
			}else{
				try {
					if (ActivityStack.findActivity(MainActivity.class)==null) {
						//主界面不在栈中时先打开主界面
						ActivityNavigator.start(mactivity,MainActivity.class);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				finish();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onScrollChanged(int scrollY, boolean firstScroll,
			boolean dragging) {

	}

	@Override
	public void onDownMotionEvent() {

	}

	@Override
	public void onUpOrCancelMotionEvent(ScrollState scrollState) {
		// Scrolling up hides the toolbar by moving it up by its own height, scrolling down returns
		// it to 0, and other states leave it where it is.
		if (scrollState == ScrollState.UP) {
			if (isToolbarShown()) {
				slideToolbar(-mToolbarView.getHeight());

			}
		} else if (scrollState == ScrollState.DOWN) {
			if (!isToolbarShown()) {
				slideToolbar(0);
			}
		}
	}

	private boolean isToolbarShown() {
		// Only an offset of exactly 0 counts as shown, so a toolbar partway through an animation
		// is treated as hidden.
		return ViewHelper.getTranslationY(mToolbarView) == 0;
	}

	private void slideToolbar(float toTranslationY) {
		float currentTranslationY = ViewHelper.getTranslationY(mToolbarView);
		if (currentTranslationY == toTranslationY) {
			return;
		}		
		// Starting from the current offset lets a reversed gesture continue smoothly, e.g. from
		// -60 back to 0 over 200 ms instead of jumping.
		final ValueAnimator animator = ValueAnimator.ofFloat(currentTranslationY, toTranslationY).setDuration(200);
		animator.addUpdateListener(new WebToolbarAnimatorListener(this));
		animator.start();
	}
}
