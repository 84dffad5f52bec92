/*
 * Passes conversation data changes on to the message list: when the observed Conversation reports
 * a change, the adapter is told to redraw its rows.
 */
package com.umeng.fb.conversation;

import com.umeng.fb.model.Conversation;

class AdapterChangeListener implements Conversation.ConversationObserver {
    final ConversationFragment.MessageAdapter adapter;
    final ConversationFragment fragment;

    AdapterChangeListener(ConversationFragment.MessageAdapter adapter, ConversationFragment fragment) {
        this.adapter = adapter;
        this.fragment = fragment;
    }

    @Override
    public void onChanged() {
        adapter.notifyDataSetChanged();
    }
}
