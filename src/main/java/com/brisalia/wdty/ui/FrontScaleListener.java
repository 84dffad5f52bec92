package com.brisalia.wdty.ui;

import android.widget.ImageView;

import com.nineoldandroids.a.af;

/**
 * Scales the like icon uniformly with each animated value.
 */
class FrontScaleListener implements af.b {
    final FrontDetailActivity activity;
    final ImageView view;

    FrontScaleListener(FrontDetailActivity frontDetailActivity, ImageView ivLike) {
        activity = frontDetailActivity;
        view = ivLike;
    }

    @Override
    public void ʻ(af animation) {
        float scale = (float) animation.ᵢ();
        view.setScaleX(scale);
        view.setScaleY(scale);
    }
}
