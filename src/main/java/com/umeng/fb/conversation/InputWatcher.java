/*
 * Keeps the send button in step with the input field. After every edit it enables the button with
 * black text when the field holds any text, and disables it with the muted colour when the field
 * is empty.
 */
package com.umeng.fb.conversation;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.umeng.fb.res.ColorRes;

class InputWatcher implements TextWatcher {
    final ConversationFragment fragment;

    InputWatcher(ConversationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Reads the fragment's current field rather than the passed text. Whitespace alone enables
        // the button, although SendClickListener trims it and ignores the send.
        if (!TextUtils.isEmpty(fragment.inputEditText.getText().toString())) {
            fragment.sendButton.setEnabled(true);
            fragment.sendButton.setTextColor(fragment.getResources().getColor(android.R.color.black));
        } else {
            fragment.sendButton.setEnabled(false);
            fragment.sendButton.setTextColor(fragment.getResources().getColor(ColorRes.mutedColor(fragment.context)));
        }
    }
}
