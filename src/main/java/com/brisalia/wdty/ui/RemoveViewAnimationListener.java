/*
 * Animation listener that removes removeView from parent and sets firstTag on AddCommentActivity
 * back to true once the animation ends. In mode 1 it also refreshes impressAdapter.
 */
package com.brisalia.wdty.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

class RemoveViewAnimationListener implements Animation.AnimationListener {

    RemoveViewAnimationListener(final AddCommentActivity activity, final ViewGroup parent,
                                final View removeView, final int mode) {
        this.activity = activity;
        this.parent = parent;
        this.removeView = removeView;
        this.mode = mode;
    }

    @Override public void onAnimationStart(Animation animation) {

    }

    @Override public void onAnimationRepeat(Animation animation) {

    }

    @Override public void onAnimationEnd(Animation animation) {
        // Removal waits for the end callback so the view stays on screen while it animates.
        parent.removeView(removeView);
        activity.firstTag = true;
        // Mode 1 also redraws the adapter list, and any other mode only removes the view.
        if (mode == 1) {
            activity.impressAdapter.notifyDataSetChanged();
        }

    }

    final AddCommentActivity activity;

    final ViewGroup parent;

    final View removeView;

    final int mode;
}
