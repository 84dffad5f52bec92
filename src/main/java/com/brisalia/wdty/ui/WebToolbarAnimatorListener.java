/*
 * Applies each frame of a vertical offset animation in WebActivity. The toolbar and web view are
 * moved together, and the web view is resized to match the shifted space.
 */
package com.brisalia.wdty.ui;

import android.widget.FrameLayout;

import com.brisalia.wdty.util.CommonUtil;
import com.brisalia.wdty.util.ScreenUtils;
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;

class WebToolbarAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    final WebActivity webActivity;

    WebToolbarAnimatorListener(WebActivity webActivity) {
        this.webActivity = webActivity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {

        try {
            // The animator must yield float values; any other type fails this cast and is printed
            // by the catch.
            float translationY = (float) valueAnimator.getAnimatedValue();
            ViewHelper.setTranslationY(webActivity.mToolbarView, translationY);
            ViewHelper.setTranslationY(webActivity.mWebView, translationY);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) webActivity.mWebView.getLayoutParams();
            // Height is screen height minus top margin minus status bar, plus the upward shift.
            // E.g. screen 1920, margin 168, status bar 72 and translationY -168 give 1848.
            layoutParams.height = (int) -translationY
                    + ScreenUtils.getScreenHeight(webActivity.mactivity) - layoutParams.topMargin
                    - CommonUtil.getStatusBarHeight();
            // Needed for the new height to take effect; translation alone does not resize the
            // view.
            webActivity.mWebView.requestLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
