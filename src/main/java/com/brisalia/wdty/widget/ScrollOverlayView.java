package com.brisalia.wdty.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Overlay that keeps redrawing the strip over its target view (from the current scroll down to the
 * target's height plus offset) while it is attached to a window.
 */
public class ScrollOverlayView extends View {

    View target;
    float offset;
    private final RedrawTask redrawTask = new RedrawTask(this);

    public ScrollOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    int computeLeft(View v) {
        return v.getLeft();
    }

    int computeTop(View v) {
        return getScrollY();
    }

    int computeRight(View v) {
        return v.getRight();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        post(redrawTask);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(redrawTask);
        super.onDetachedFromWindow();
    }
}
