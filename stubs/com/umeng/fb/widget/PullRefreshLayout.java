// Stand-in for the Umeng feedback SDK (com.umeng.fb), which is not served: the conversation's
// pull-to-refresh layout, a SwipeRefreshLayout that first shows every touch to the hook set with
// setInterceptTouch (the hook's answer does not stop the event).
package com.umeng.fb.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class PullRefreshLayout extends SwipeRefreshLayout {
    private View.OnTouchListener interceptTouch;

    public PullRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInterceptTouch(View.OnTouchListener listener) {
        interceptTouch = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (interceptTouch != null) {
            interceptTouch.onTouch(this, ev);
        }
        return super.dispatchTouchEvent(ev);
    }
}
