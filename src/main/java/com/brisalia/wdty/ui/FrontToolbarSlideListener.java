package com.brisalia.wdty.ui;

import android.widget.FrameLayout;

import com.brisalia.wdty.util.CommonUtil;
import com.brisalia.wdty.util.ScreenUtils;
import com.nineoldandroids.a.af;
import com.nineoldandroids.b.a_2;

/**
 * Moves the toolbar and web view together. The web view grows by the amount slid up so its bottom
 * stays at the screen edge.
 */
class FrontToolbarSlideListener implements af.b {
    final FrontDetailActivity activity;

    FrontToolbarSlideListener(FrontDetailActivity frontDetailActivity) {
        activity = frontDetailActivity;
    }

    @Override
    public void ʻ(af animation) {
        try {
            float translateY = (float) animation.ᵢ();
            a_2.ˋ(activity.mToolbarView, translateY);
            a_2.ˋ(activity.mWebView, translateY);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) activity.mWebView.getLayoutParams();
            // For example screen 1920, margin 100, status bar 50, slid up by -120: height 1890.
            params.height = (int) (-translateY) + ScreenUtils.getScreenHeight(activity.mactivity) - params.topMargin - CommonUtil.getStatusBarHeight();
            activity.mWebView.requestLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
