/*
 * Watches touches on the refresh layout. When a finger lifts while the contact picker is showing,
 * it returns the input area to the message box.
 */
package com.umeng.fb.conversation;

import android.view.MotionEvent;
import android.view.View;

class TouchModeListener implements View.OnTouchListener {
    final ConversationFragment fragment;
    final View inputContainer;

    TouchModeListener(ConversationFragment fragment, View inputContainer) {
        this.fragment = fragment;
        this.inputContainer = inputContainer;
    }

    // 点击空白区域，切换到普通模式
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (fragment.currentMode != ConversationFragment.MODE_DEFAULT && event.getAction() == MotionEvent.ACTION_UP) {
            fragment.switchMode(ConversationFragment.MODE_DEFAULT, inputContainer);
        }
        // performClick runs for every event passed in, and returning false leaves the event
        // unconsumed.
        v.performClick();
        return false;
    }

}
