/*
 * Shows a news article as a web page with a title toolbar and a bottom bar for liking, sharing,
 * collecting and commenting. initParams registers WebJsBridge, loads the "path" extra and sets the
 * collect icon from CollectStore for articles whose author is not "广告". initView wires the clicks,
 * the page-load callback, the scroll callbacks and the "WEBMESSAGE" bus subscription. Liking
 * clicks a link inside the page through JavaScript, and only WebJsBridge changes canLike. Back
 * steps through web history before leaving, and scrolling slides both bars together.
 */
package com.brisalia.wdty.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.ltest.R;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;
import com.brisalia.wdty.ActivityStack;
import com.brisalia.wdty.base.BaseSwipeActivity;
import com.brisalia.wdty.database.CollectStore;
import com.brisalia.wdty.listener.WebPageCallback;
import com.brisalia.wdty.model.NewsConsultData;
import com.brisalia.wdty.util.ActivityNavigator;
import com.brisalia.wdty.util.RxBus;
import com.brisalia.wdty.util.ToastUtils;
import com.brisalia.wdty.util.UiUtils;
import com.brisalia.wdty.widget.CommentDialogFragment;
import com.brisalia.wdty.widget.ProgressWebView;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;

import org.apache.commons.lang3.StringUtils;

import rx.Observable;

@SuppressLint({ "SetJavaScriptEnabled", "JavascriptInterface" })
public class FrontDetailActivity extends BaseSwipeActivity implements
		View.OnClickListener, ObservableScrollViewCallbacks,
		WebPageCallback {

	@Bind(R.id.toolbar)
	TextView toolbar;
	@Bind(R.id.webview_detail)
	ProgressWebView mWebView;
	@Bind(R.id.ed_assess)
	TextView ed_assess;
	@Bind(R.id.say_like)
	ImageView ivLike;
	@Bind(R.id.say_share)
	ImageView say_share;
	@Bind(R.id.say_collect)
	ImageView say_collect;
	@Bind(R.id.ToolbarView)
	View mToolbarView;
	@Bind(R.id.say_rl)
	View mBottomView;
	private String path;
	private String webTitle;
	boolean collected;
	// Opened in initParams and closed in onDestroy.
	CollectStore favoriteDb;
	Observable<Integer> messageSubscription;
	NewsConsultData news;
	// Whether the like button may run the page's like link. It starts true, and only WebJsBridge
	// callbacks change it.
	boolean canLike = true;

	@Override
	protected void initParams(Bundle bundle) {
		setContentView(R.layout.activity_forum_detail);
		ButterKnife.bind(this);
		this.path = this.getIntent().getStringExtra("path");
		this.webTitle = this.getIntent().getStringExtra("webtitle");
		this.toolbar.setText(StringUtils.isEmpty(webTitle) ? "新闻" : webTitle);
		// The bridge is registered before loadUrl because a WebView exposes a newly added
		// interface to pages only from the next load on. Page scripts reach it as the global
		// "androidgeturl".
		mWebView.addJavascriptInterface(new WebJsBridge(), "androidgeturl");
		mWebView.loadUrl(path, mWebviewHeadMap);
		news = (NewsConsultData) getIntent().getSerializableExtra(
				"BUNDLE_DATA");
		favoriteDb = new CollectStore(this);
		if (news != null) {
			final String author = news.getAuthor();
			// advertisements get no collect state
			if (!(StringUtils.isNotEmpty(author) && author.equals("广告"))) {
				updateCollectState();
			}
		}
	}

	public void updateCollectState() {
		// news.getAid() is read here, so news must be non-null, which initParams checks before
		// calling.
		if (favoriteDb.queryByAid(news.getAid()).size() > 0) {
			say_collect.setImageResource(R.drawable.bottom_enshrine_selected);
			collected = true;
		} else {
			say_collect.setImageResource(R.drawable.bottom_enshrine_normal);
			collected = false;
		}
	}

	@Override
	protected void initView() {
		mWebView.setWebviewLoadCompleteListener(this);
		toolbar.setOnClickListener(this);
		ed_assess.setOnClickListener(this);
		ivLike.setOnClickListener(this);
		say_share.setOnClickListener(this);
		say_collect.setOnClickListener(this);
		mWebView.setScrollViewCallbacks(this);
		// The Observable is kept in a field so that onDestroy can unregister the same one.
		messageSubscription = RxBus.getInstance().listen("WEBMESSAGE");
		messageSubscription.subscribe(new ReloadOnStatusAction(this));
	}

	@Override
	protected void initData(Bundle bundle) {

	}

	@Override
	public void onClick(View view) {
		// A click that UiUtils.isFastClick flags is dropped before any case runs.
		if (!UiUtils.isFastClick()) {
			switch (view.getId()) {
			case R.id.say_share:
				if (mWebView.pageLoaded) {
					if(mWebView.getTitle().equals("找不到网页")){
						ToastUtils.showToast("页面加载失败，无法分享网页");
					}else{
						OpenShareContent("样例应用", mWebView.getUrl(),
							mWebView.getTitle());
					}
				}
				break;
			case R.id.say_like:
				if (mApp.uid == null || mApp.uid.equals("0")) {
					ActivityNavigator.startLogin(mactivity);
				} else {
					// Once canLike is false the script is not run again, and only a toast is
					// shown.
					if (!canLike) {
						showToast("您已表过态~");
					} else {
						// Clicks the first anchor inside the first td with class bro on the loaded
						// page, using that page's $ function.
						mWebView.loadUrl("javascript:$('td.bro').eq(0).find('a').click()"); // Native调用Js中的函数
					}
				}
				break;
			case R.id.say_collect:
				if (mApp.uid == null || mApp.uid.equals("0")) {
					ActivityNavigator.startLogin(mactivity);
				} else {
					playCollectAnimation(say_collect, "2");
				}
				break;
			case R.id.ed_assess:
				if (mApp.uid == null || mApp.uid.equals("0")) {
					ActivityNavigator.startLogin(mactivity);
				} else {
					FragmentManager fm = getSupportFragmentManager();
					CommentDialogFragment dialog = new CommentDialogFragment();
					dialog.setActivity(this).setType(1).setWebView(mWebView)
							.show(fm, "custom");
				}
				break;
			case R.id.toolbar:
				if (mWebView.canGoBack()) {
					mWebView.goBack();
				} else {
					try {
						if (ActivityStack.findActivity(MainActivity.class) == null) {

							ActivityNavigator.start(mactivity,
									MainActivity.class);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					finish();
				}
				break;
				default:
					break;
			}
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is always consumed by returning true; other keys go to the superclass.
		boolean dealed = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (mWebView.canGoBack()) {
				mWebView.goBack();
			} else {
				try {
					if (ActivityStack.findActivity(MainActivity.class) == null) {
						ActivityNavigator.start(mactivity, MainActivity.class);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				finish();
			}
			dealed = true;
		} else {
			dealed = super.onKeyDown(keyCode, event);
		}
		return dealed;
	}
	@Override
	public void onDestroy() {
		// Releases the store and the bus subscription; any exception is printed.
		try {
		super.onDestroy();
			favoriteDb.close();
			RxBus.getInstance().unregister("WEBMESSAGE", messageSubscription);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onPageLoadFinished() {
		try{
			this.toolbar.setText(mWebView.getTitle());
			ivLike.setVisibility(View.VISIBLE);
			mBottomView.setVisibility(View.VISIBLE);
		}catch(Exception e){
			
		}
	}

	void playCollectAnimation(final ImageView imageView,
			final String type) {
		// The scale goes from 1.0 to 1.4 and back over 400 ms. SupportOrCollectListener gets the
		// type, which is "2" from the collect button, along with the image view.
		ValueAnimator fav = ValueAnimator.ofFloat(1.0f, 1.4f, 1f).setDuration(400);
		fav.addListener(new SupportOrCollectListener(this, type, imageView));
		fav.addUpdateListener(new FrontScaleListener(this, imageView));
		fav.start();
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
		// Bars are hidden on an upward scroll only while the toolbar's offset is 0, and restored
		// on a downward scroll only while it is not.
		if (scrollState == ScrollState.UP) {
			if (isToolbarShown()) {
				slideToolbarAndBottom(-mToolbarView.getHeight(),mBottomView.getHeight());
			}
		} else if (scrollState == ScrollState.DOWN && !isToolbarShown()) {
			slideToolbarAndBottom(0, 0);
		}
	}

	private boolean isToolbarShown() {
		return ViewHelper.getTranslationY(mToolbarView) == 0;
	}

	private void slideToolbarAndBottom(float toY, float boY) {
		float currentTranslationY1 = ViewHelper.getTranslationY(mToolbarView);

		// Nothing animates when the toolbar already sits at toY. Otherwise both 200 ms animators
		// start from the views' current offsets and run together.
		if (currentTranslationY1 != toY) {
			ValueAnimator animator1 = ValueAnimator.ofFloat(
					currentTranslationY1, toY).setDuration(200);
			ValueAnimator animator2 = ValueAnimator.ofFloat(
					ViewHelper.getTranslationY(mBottomView), boY).setDuration(200);
			animator2.addUpdateListener(new FrontBottomTranslateListener(this));
			animator1.addUpdateListener(new FrontToolbarSlideListener(this));
			AnimatorSet animatorSet = new AnimatorSet();
			animatorSet.playTogether(animator1, animator2);
			animatorSet.start();
		}
	}
	
	// JavascriptInterface methods are called by page scripts on a WebView background thread rather
	// than the UI thread, so every state or view change here is posted with runOnUiThread.
	public class WebJsBridge {
		final FrontDetailActivity frontActivity = FrontDetailActivity.this;
		@JavascriptInterface
		public void likeClick(final String message) {
			if(StringUtils.isNotEmpty(message)){
				if(message.equals("表态成功~")){
					runOnUiThread(() -> showToast(message));
				runOnUiThread(new LikeDelayRunnable(this));
				}else{
					runOnUiThread(() -> canLike = false);
				}
				
			}
		}
		@JavascriptInterface
		public void callback(final String msg){
			runOnUiThread(() -> {
				if(StringUtils.isEmpty(msg)){
					canLike = true;
				}else{
					canLike = false;
				}
				ivLike.setImageResource(canLike ? R.drawable.bottom_support_normal:R.drawable.bottom_support_selected);
			});
		}
	}
	
}
