/*
 * Sizes the good-rating bar once the gray track has been laid out: it reads the track's width and
 * sets the inner bar's width to goodRate percent of it, at full height.
 */
package com.brisalia.wdty.ui.fragment;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

/**
 * 分数的评级条
 */
class GlobalLayoutWidthListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final Plat_KoubeiFragment fragment;

    GlobalLayoutWidthListener(Plat_KoubeiFragment fragment) {
        this.fragment = fragment;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onGlobalLayout() {
        // The listener removes itself first, so it runs only on the first layout pass after it is
        // registered.
        fragment.haopingGrayLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        int width = fragment.haopingGrayLayout.getWidth();
        // Multiplying before dividing keeps integer precision, e.g. a 600 px track with goodRate
        // 85 gives 600 * 85 / 100 = 510 px.
        int proWidth = width * fragment.goodRate / 100;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(proWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        fragment.haopingProLayout.setLayoutParams(params);
    }
}
