/*
 * Handles taps on the contact header by swapping the input area to the contact-type picker. It
 * does nothing while the picker is already showing, so the picker is not rebuilt.
 */
package com.umeng.fb.conversation;

import android.view.View;

class ModeToggleListener implements View.OnClickListener {
    final ConversationFragment fragment;
    final View inputContainer;

    ModeToggleListener(ConversationFragment fragment, View inputContainer) {
        this.fragment = fragment;
        this.inputContainer = inputContainer;
    }

    @Override
    public void onClick(View v) {
        if (fragment.currentMode != ConversationFragment.MODE_SELECT_TYPE) {
            // 当前为普通模式则切换到联系方式输入模式，否则不切换
            fragment.switchMode(ConversationFragment.MODE_SELECT_TYPE, inputContainer);
        }
    }
}
