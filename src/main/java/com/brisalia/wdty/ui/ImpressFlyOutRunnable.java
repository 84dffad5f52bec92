/*
 * Delayed step of the remove-tag animation posted by AddCommentTagClickListener. It hands the
 * snapshot, endLocation (the removed impression's slot) and startLocation (the tapped tag) to
 * animateTagToFlow in that order.
 */
package com.brisalia.wdty.ui;

import android.widget.ImageView;

class ImpressFlyOutRunnable implements Runnable {
    final AddCommentTagClickListener outerListener;
    final ImageView impressView;
    final int[] startLocation;
    final int[] endLocation;

    ImpressFlyOutRunnable(AddCommentTagClickListener addCommentTagClickListener, ImageView imageView, int[] endLocation, int[] startLocation) {
        this.outerListener = addCommentTagClickListener;
        this.impressView = imageView;
        this.startLocation = startLocation;
        this.endLocation = endLocation;
    }

    @Override
    public void run() {
        try {
            // Exceptions are swallowed, so a failure just skips the animation.
            outerListener.addCommentActivity.animateTagToFlow(impressView, endLocation, startLocation, 1);
        } catch (Exception e) {
        }
    }
}
