/*
 * Lets every touch pass through: onTouch returns false, so the view's own touch handling still
 * runs; the stored fragment is not used.
 */
package com.brisalia.wdty.ui.fragment;

import android.view.MotionEvent;
import android.view.View;

/**
 * 平台资料的触摸监听
 */
class ZiliaoTouchListener implements View.OnTouchListener {
    final Plat_ZiliaoFragment fragment;

    ZiliaoTouchListener(Plat_ZiliaoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
