/*
 * Handles the send button for the mode it was created with. Contact mode saves the trimmed text as
 * the selected type's value and returns to the message box. Default mode sends it as a reply,
 * scrolls to the bottom and listens for new messages.
 */
package com.umeng.fb.conversation;

import android.text.TextUtils;
import android.view.View;

class SendClickListener implements View.OnClickListener {
    final ConversationFragment fragment;
    // 创建监听时的输入模式
    final int mode;
    final View inputContainer;

    SendClickListener(ConversationFragment fragment, int mode, View inputContainer) {
        this.fragment = fragment;
        this.mode = mode;
        this.inputContainer = inputContainer;
    }

    @Override
    public void onClick(View v) {
        String inputText = fragment.inputEditText.getEditableText().toString().trim();
        // Empty or whitespace-only input does nothing and leaves the field untouched.
        if (TextUtils.isEmpty(inputText)) {
            return;
        }
        fragment.inputEditText.getEditableText().clear();
        if (mode == ConversationFragment.MODE_SELECT_TYPE) {
            fragment.saveContactValue(inputText);
            fragment.switchMode(ConversationFragment.MODE_DEFAULT, inputContainer);
        } else {
            fragment.conversation.sendReply(inputText);
            fragment.scrollToBottom();
            fragment.registerConversationListener();
        }
    }
}
