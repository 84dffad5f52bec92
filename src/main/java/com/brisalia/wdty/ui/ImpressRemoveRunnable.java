/*
 * Delayed animation step posted by ImpressTagUnselectListener after an impression that is also a
 * candidate tag is removed.
 */
package com.brisalia.wdty.ui;

import android.widget.ImageView;

class ImpressRemoveRunnable implements Runnable {
    final ImpressTagUnselectListener outerListener;
    final ImageView impressView;
    final int[] endLocation;
    final int[] startLocation;

    ImpressRemoveRunnable(ImpressTagUnselectListener impressTagUnselectListener, ImageView imageView, int[] startLocation, int[] endLocation) {
        this.outerListener = impressTagUnselectListener;
        this.impressView = imageView;
        // Parameters are stored crosswise, so with the listener's argument order endLocation holds
        // the tapped impression's position and startLocation the candidate tag's.
        this.endLocation = startLocation;
        this.startLocation = endLocation;
    }

    @Override
    public void run() {
        try {
            // Any exception is swallowed and the animation is skipped.
            outerListener.addCommentActivity.animateTagToFlow(impressView, endLocation, startLocation, 1);
        } catch (Exception e) {
        }
    }
}
