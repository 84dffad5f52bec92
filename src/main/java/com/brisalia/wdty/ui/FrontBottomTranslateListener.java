package com.brisalia.wdty.ui;

import com.nineoldandroids.a.af;
import com.nineoldandroids.b.a_2;

/**
 * Moves the bottom bar vertically by each animated value.
 */
class FrontBottomTranslateListener implements af.b {
    final FrontDetailActivity activity;

    FrontBottomTranslateListener(FrontDetailActivity frontDetailActivity) {
        activity = frontDetailActivity;
    }

    @Override
    public void ʻ(af animation) {
        float translateY = (float) animation.ᵢ();
        a_2.ˋ(activity.mBottomView, translateY);
    }
}
