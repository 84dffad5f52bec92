/*
 * Plays the front detail activity's collect animation on its like icon with type "1", reaching the
 * activity through the web bridge.
 */
package com.brisalia.wdty.ui;

class LikeDelayRunnable implements Runnable {
    final FrontDetailActivity.WebJsBridge parent;

    LikeDelayRunnable(FrontDetailActivity.WebJsBridge webJsBridge) {
        parent = webJsBridge;
    }

    @Override
    public void run() {
        parent.frontActivity.playCollectAnimation(parent.frontActivity.ivLike, "1");
    }

}
