/*
 * Sets both scale axes of one image view to each animated float, so an animator running from 1 to
 * 1.5 and back pulses the icon; only the view is read, not the activity.
 */
package com.brisalia.wdty.ui;

import android.widget.ImageView;

import com.nineoldandroids.animation.ValueAnimator;

class FrontScaleListener implements ValueAnimator.AnimatorUpdateListener {
    final FrontDetailActivity activity;
    final ImageView view;

    FrontScaleListener(FrontDetailActivity frontDetailActivity, ImageView icon) {
        activity = frontDetailActivity;
        view = icon;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float scale = (float) animation.getAnimatedValue();
        view.setScaleX(scale);
        view.setScaleY(scale);
    }
}
