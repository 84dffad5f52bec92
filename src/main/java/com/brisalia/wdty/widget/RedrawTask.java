/*
 * Keeps redrawing the region of a ScrollOverlayView around its target, using the view's own bounds
 * helpers, and reposts itself on the view's message queue so the redraw repeats.
 */
package com.brisalia.wdty.widget;

class RedrawTask implements Runnable {
        final ScrollOverlayView view;

        RedrawTask(ScrollOverlayView scrollOverlayView) {
            this.view = scrollOverlayView;
        }

        @Override
        public void run() {
            if (view.target != null) {
                int left = view.computeLeft(view.target);
                int top = view.computeTop(view.target);
                int right = view.computeRight(view.target);
                int bottom = (int) (view.getScrollY() + (view.target.getHeight() + view.offset));

                view.invalidate(left, top, right, bottom);
            }
            // This reposts even when target is null, so the loop continues until the callback is
            // removed from the view.
            view.postDelayed(this, 16);
        }
    }
