/*
 * Shows a bottom-anchored share sheet with four platform buttons and a cancel text, and sends the
 * stored title, URL, text and media to the chosen platform through Umeng's ShareAction. The
 * constructor only stores data and the display. build() inflates the layout and creates the
 * dialog, so it must run before setCancelable, setCanceledOnTouchOutside, show, dismiss or
 * addContent, which all use fields it assigns. Share outcomes go to ShareResultListener, which
 * reads this object's context.
 */
package com.brisalia.wdty.widget;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.ltest.R;
import com.umeng.socialize.Config;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareDialog implements View.OnClickListener {
	
	private LinearLayout wechatButton; // 微信按钮
	private LinearLayout wechatMomentsButton; // 微信朋友圈按钮
	private LinearLayout sinaButton; // 新浪微博按钮
	private LinearLayout qqButton; // QQ按钮
	private TextView cancelText; // 取消按钮
	private Display display;
	private Dialog dialog;
	private LinearLayout contentLayout;
	Context context;

	String title;
	String targetUrl;
	String text;

	com.umeng.socialize.media.h media;
	/**
	 * The listener keeps a back-reference to this dialog so it can use its context for toasts.
	 */
	private UMShareListener shareListener = new ShareResultListener(this);
	
	public void setTitle(String title) {
		this.title = title;
	}

	public void setTargetUrl(String targetUrl) {
		this.targetUrl = targetUrl;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setMedia(com.umeng.socialize.media.h media) {
		this.media = media;
	}

	public ShareDialog(Context context, String title, String targetUrl,
			String text, com.umeng.socialize.media.h media) {
		this.context = context;
		this.title = title;
		this.targetUrl = targetUrl;
		this.text = text;
		this.media = media;
		WindowManager windowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		// The display is kept so build() can set the sheet's minimum width to the screen width.
		display = windowManager.getDefaultDisplay();
	}

	/**
	 * Inflates the layout, wires every button to onClick, creates the dialog, and returns this so
	 * calls can be chained.
	 */
	public ShareDialog build() {
		// 获取自定义Dialog布局
		View view = LayoutInflater.from(context).inflate(
				R.layout.shareumeng_layout, null);

		// 获取自定义Dialog布局中的控件
		wechatButton = (LinearLayout) view.findViewById(R.id.share_wechat);	
		contentLayout = (LinearLayout) view.findViewById(R.id.lLayout_content);
		wechatMomentsButton = (LinearLayout) view.findViewById(R.id.share_wechatmoments);
		sinaButton = (LinearLayout) view.findViewById(R.id.share_sinaweibo);
		qqButton = (LinearLayout) view.findViewById(R.id.share_qq);
		cancelText = (TextView) view.findViewById(R.id.txt_cancel);
		wechatButton.setOnClickListener(this);
		wechatMomentsButton.setOnClickListener(this);
		sinaButton.setOnClickListener(this);
		qqButton.setOnClickListener(this);
		cancelText.setOnClickListener(this);
		

		// 设置自定义Dialog的布局参数
		view.setMinimumWidth(display.getWidth());

		// 定义自定义Dialog
		dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
		dialog.setContentView(view);

		// 设置自定义Dialog的参数(位置和宽度)
		Window dialogWindow = dialog.getWindow();
		// Left and bottom gravity with x and y of 0 pins the window to the bottom-left corner;
		// with the full-width minimum this makes it span the bottom edge.
		dialogWindow.setGravity(Gravity.LEFT | Gravity.BOTTOM); // 强制横向居左
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.x = 0; /** 新位置X坐标 */
		lp.y = 0; /** 新位置Y坐标 */
		dialogWindow.setAttributes(lp);

		return this;
	}

	public ShareDialog setCancelable(boolean cancel) {
		// This throws a NullPointerException if build() has not run yet, because dialog is still
		// null.
		dialog.setCancelable(cancel);
		return this;
	}
	
	public ShareDialog setCanceledOnTouchOutside(boolean cancel) {
		dialog.setCanceledOnTouchOutside(cancel);
		return this;
	}
	
	public void show() {
		dialog.show();
	}
	
	public void dismiss(){
		dialog.dismiss();
	}

	/**
	 * 增加内容视图
	 */
	public ShareDialog addContent(View view) {
		// Each added view fills the width and wraps its height, and is appended after any views
		// already in the content area.
		contentLayout.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		return this;
	}

	@Override
	public void onClick(View v) {
		// Any id not listed falls to default and does nothing.
		switch (v.getId()) {
		case R.id.share_qq: 
			share(SHARE_MEDIA.QQ);
			break;
		case R.id.share_wechat: 
			share(SHARE_MEDIA.WEIXIN);
			break;
		case R.id.share_wechatmoments: 
			share(SHARE_MEDIA.WEIXIN_CIRCLE);
			break;
		case R.id.share_sinaweibo: 
			share(SHARE_MEDIA.SINA);
	
			break;
		case R.id.txt_cancel:
			dialog.dismiss();

			break;
		
		default:
			break;
		}
		
	}

	
	private void share(SHARE_MEDIA platform) {
		try {
			// The picker is closed before sharing, so it stays closed even if the share fails.
			dialog.dismiss();
			
			ProgressDialog progressDialog = new ProgressDialog(context);
			progressDialog.setIndeterminate(true);
			progressDialog.setMessage("加载中...");
			// The progress dialog is stored in the library's static Config.dialog field instead of
			// being shown here.
			Config.dialog = progressDialog;

			// For Sina, the URL is appended directly to the text with no separator. For example,
			// text "Read " and URL "u" become "Read u". No title or target URL is set.
			if(platform == SHARE_MEDIA.SINA){
				new ShareAction((Activity) context).setPlatform(SHARE_MEDIA.SINA)
				.setCallback(shareListener)
				.withText(text+targetUrl)
				.withMedia(media)
				.share();
			}else if(platform == SHARE_MEDIA.WEIXIN_CIRCLE){
				// Moments passes text as the title as well, so the title field is not used for
				// this platform.
				new ShareAction((Activity) context)
				.setPlatform(platform)
				.withMedia(media)
				.withTargetUrl(targetUrl)
				.withText(text)
				.withTitle(text)
				.setCallback(shareListener)
				.share();
			}else{
				new ShareAction((Activity) context)
				.setPlatform(platform)
				.withMedia(media)
				.withTargetUrl(targetUrl)
				.withText(text)
				.withTitle(title)
				.setCallback(shareListener)
				.share();
			}
			

		} catch (Exception e) {
			// A non-Activity context fails the cast with a ClassCastException. It is caught here,
			// so nothing is shared and only a stack trace is printed.
			e.printStackTrace();
		}

	}



	
}
