/*
 * Stand-in for DragTopLayout (github.chenupt.dragtoplayout; the library is not served). It lays out
 * its two children as the library does, a top view and the content below it. Only the members the app
 * calls are here: the XML constructor and ʿ(boolean), which turns touch mode on or off; the app turns
 * it off, so no drag moves the top view.
 */
package github.chenupt.dragtoplayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class DragTopLayout extends FrameLayout {

    public DragTopLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Touch mode: whether a drag may move the top view. */
    public void ʿ(boolean enable) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getChildCount() < 2) {
            return;
        }
        View top = getChildAt(0);
        View content = getChildAt(1);
        measureChild(top, widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int contentHeight = Math.max(0, getMeasuredHeight() - top.getMeasuredHeight());
        content.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(contentHeight, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (getChildCount() < 2) {
            super.onLayout(changed, left, top, right, bottom);
            return;
        }
        View topView = getChildAt(0);
        View content = getChildAt(1);
        int topHeight = topView.getMeasuredHeight();
        topView.layout(0, 0, topView.getMeasuredWidth(), topHeight);
        content.layout(0, topHeight, content.getMeasuredWidth(), topHeight + content.getMeasuredHeight());
    }
}
