/*
 * Attached to a not-sent row's icon. A tap adds another conversation listener through the
 * adapter's fragment, so new messages stop the refresh spinner.
 */
package com.umeng.fb.conversation;

import android.view.View;

class ResendClickListener implements View.OnClickListener {
    final ConversationFragment.MessageAdapter adapter;

    ResendClickListener(ConversationFragment.MessageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.fragment.registerConversationListener();
    }
}
