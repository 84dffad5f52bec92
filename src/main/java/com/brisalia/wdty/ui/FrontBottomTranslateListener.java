/*
 * Applies each animated float as the vertical translation of the front detail activity's bottom
 * bar, so animating from 0 to 100 moves it 100 pixels down.
 */
package com.brisalia.wdty.ui;

import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;

class FrontBottomTranslateListener implements ValueAnimator.AnimatorUpdateListener {
    final FrontDetailActivity activity;

    FrontBottomTranslateListener(FrontDetailActivity frontDetailActivity) {
        activity = frontDetailActivity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float translateY = (float) animation.getAnimatedValue();
        ViewHelper.setTranslationY(activity.mBottomView, translateY);
    }
}
