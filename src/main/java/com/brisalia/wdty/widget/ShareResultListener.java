/*
 * Reports share outcomes as short toasts on the owning dialog's context: success and failure each
 * show a message, and cancellation shows nothing.
 */
package com.brisalia.wdty.widget;

import android.widget.Toast;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 分享结果回调
 */
class ShareResultListener implements UMShareListener {
	/**
	 * This reference is used only to reach the dialog's context field.
	 */
	final ShareDialog shareDialog;

	ShareResultListener(ShareDialog shareDialog) {
		this.shareDialog = shareDialog;
	}

	@Override
	public void onResult(SHARE_MEDIA platform) {
		Toast.makeText(shareDialog.context, " 分享成功啦", Toast.LENGTH_SHORT)
				.show();
	}

	@Override
	public void onError(SHARE_MEDIA platform, Throwable t) {
		Toast.makeText(shareDialog.context, " 分享失败啦", Toast.LENGTH_SHORT)
				.show();
	}
	
	@Override
	public void onCancel(SHARE_MEDIA platform) {
	}
}
