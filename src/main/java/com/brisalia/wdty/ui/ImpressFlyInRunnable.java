/*
 * Delayed step of the add-tag animation posted by AddCommentTagClickListener. It reads the window
 * position of the impression flow's last child into startLocation, then animates the snapshot with
 * the tapped tag's endLocation and that position.
 */
package com.brisalia.wdty.ui;

import android.widget.ImageView;

class ImpressFlyInRunnable implements Runnable {
    final AddCommentTagClickListener outerListener;
    final int[] startLocation;
    final ImageView impressView;
    final int[] endLocation;

    ImpressFlyInRunnable(AddCommentTagClickListener addCommentTagClickListener, int[] startLocation, ImageView imageView, int[] endLocation) {
        this.outerListener = addCommentTagClickListener;
        this.startLocation = startLocation;
        this.impressView = imageView;
        this.endLocation = endLocation;
    }

    @Override
    public void run() {
        try {
            // The last child is the impression just appended. With no children, getChildAt(-1)
            // yields null, the exception is swallowed and no animation plays.
            outerListener.addCommentActivity.add_impress_view.getChildAt(outerListener.addCommentActivity.add_impress_view.getChildCount() - 1).getLocationInWindow(startLocation);
            outerListener.addCommentActivity.animateTagToFlow(impressView, endLocation, startLocation, 1);
        } catch (Exception e) {
        }
    }
}
