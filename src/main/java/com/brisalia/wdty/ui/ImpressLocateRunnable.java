/*
 * Runnable that writes the window position of the last child of add_impress_view into location,
 * then animates tv_tag_content from startlocation to that spot with animateTagToFlow in mode 1.
 */
package com.brisalia.wdty.ui;

import android.widget.TextView;

class ImpressLocateRunnable implements Runnable {

    ImpressLocateRunnable(final AddCommentActivity activity, final int[] location,
                          final TextView tv_tag_content, final int[] startlocation) {
        this.activity = activity;
        this.location = location;
        this.tv_tag_content = tv_tag_content;
        this.startlocation = startlocation;
    }

    @Override public void run() {
        // Any exception is swallowed and the animation is skipped, including the null child
        // returned when add_impress_view has no children.
        try {
            activity.add_impress_view.getChildAt(activity.add_impress_view.getChildCount() - 1)
                    .getLocationInWindow(location);
            activity.animateTagToFlow(tv_tag_content, startlocation, location, 1);
        } catch (Exception ex) {

        }
    }

    final AddCommentActivity activity;

    /**
     * The caller's array is filled in place by run.
     */
    final int[] location;

    final TextView tv_tag_content;

    final int[] startlocation;
}
