/*
 * Moves the front detail activity's toolbar and web view by the same animated offset and
 * recomputes the web view's layout height on each frame, with failures printed and ignored.
 */
package com.brisalia.wdty.ui;

import android.widget.FrameLayout;

import com.brisalia.wdty.util.CommonUtil;
import com.brisalia.wdty.util.ScreenUtils;
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;

class FrontToolbarSlideListener implements ValueAnimator.AnimatorUpdateListener {
    final FrontDetailActivity activity;

    FrontToolbarSlideListener(FrontDetailActivity frontDetailActivity) {
        activity = frontDetailActivity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        try {
            float translateY = (float) animation.getAnimatedValue();
            ViewHelper.setTranslationY(activity.mToolbarView, translateY);
            ViewHelper.setTranslationY(activity.mWebView, translateY);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) activity.mWebView.getLayoutParams();
            // Negating translateY adds back the pixels the toolbar moved up: screen 1920,
            // topMargin 120, status bar 60 and translateY -150 give 150+1920-120-60 = 1890.
            params.height = (int) (-translateY) + ScreenUtils.getScreenHeight(activity.mactivity) - params.topMargin - CommonUtil.getStatusBarHeight();
            activity.mWebView.requestLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
