package com.brisalia.wdty.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Overlay over a target view; RedrawTask redraws the strip from the current scroll down to the
 * target's height plus offset.
 */
public class ScrollOverlayView extends View {

    View target;
    float offset;

    public ScrollOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Left and right follow the target's edges, in its parent's coordinates.
     */
    int computeLeft(View v) {
        return v.getLeft();
    }

    /**
     * The top is this overlay's own scroll offset, not the target's top.
     */
    int computeTop(View v) {
        return getScrollY();
    }

    int computeRight(View v) {
        return v.getRight();
    }
}
