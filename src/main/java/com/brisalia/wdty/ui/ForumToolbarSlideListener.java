/*
 * Slides the forum activity's toolbar and web view together by each animated value, and resizes
 * the web view so it fills the screen below them.
 */
package com.brisalia.wdty.ui;

import android.widget.FrameLayout;

import com.brisalia.wdty.util.CommonUtil;
import com.brisalia.wdty.util.ScreenUtils;
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;

class ForumToolbarSlideListener implements ValueAnimator.AnimatorUpdateListener {
	final ForumDetailActivity activity;

	ForumToolbarSlideListener(ForumDetailActivity parent) {
		activity = parent;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		try {
			float translateY = (Float) animation.getAnimatedValue();
			ViewHelper.setTranslationY(activity.mToolbarView, translateY);
			ViewHelper.setTranslationY(activity.mWebView, translateY);
			FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) activity.mWebView.getLayoutParams();
			// Height grows as the toolbar moves up: with screen 1920, topMargin 120 and status bar
			// 60, translateY 0 gives 1740 and translateY -120 gives 1860.
			params.height = (int) (-translateY) + ScreenUtils.getScreenHeight(activity.mactivity) - params.topMargin - CommonUtil.getStatusBarHeight();
			activity.mWebView.requestLayout();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
