/*
 * Chains AppStart's start animation to the advert request. Only onAnimationEnd acts: it calls
 * appStart.requestAd(), so the request starts once the animation finishes.
 */
package com.brisalia.wdty;

import android.view.animation.Animation;

class StartAnimationListener implements Animation.AnimationListener {

    final AppStart appStart;

    StartAnimationListener(AppStart appStart) {
        this.appStart = appStart;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        appStart.requestAd();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
