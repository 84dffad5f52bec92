/*
 * Stand-in for DragTopLayout (github.chenupt.dragtoplayout; the library is not served). It lays out
 * its two children as the library does, a top view and the content below it, and lets a vertical drag
 * slide the content up over the top view (and back) while touch mode is on. Only the members the app
 * calls are here: the XML constructor and ʿ(boolean), which turns touch mode on or off.
 */
package github.chenupt.dragtoplayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class DragTopLayout extends FrameLayout {
    private boolean touchMode = true;
    /** How far the top view is pushed up: 0 = fully shown, -topHeight = hidden. */
    private int offset;
    private float lastY;
    private final int touchSlop;

    public DragTopLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Touch mode: whether a drag may move the top view. */
    public void ʿ(boolean enable) {
        touchMode = enable;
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
        int contentHeight = Math.max(0, getMeasuredHeight() - top.getMeasuredHeight() - offset);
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
        topView.layout(0, offset, topView.getMeasuredWidth(), offset + topHeight);
        content.layout(0, topHeight + offset, content.getMeasuredWidth(), topHeight + offset + content.getMeasuredHeight());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!touchMode || getChildCount() < 2) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastY = ev.getY();
            return false;
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getY() - lastY) > touchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!touchMode || getChildCount() < 2) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            int topHeight = getChildAt(0).getMeasuredHeight();
            offset = Math.max(-topHeight, Math.min(0, offset + (int) (ev.getY() - lastY)));
            lastY = ev.getY();
            requestLayout();
        }
        return true;
    }
}
