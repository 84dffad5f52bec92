/*
 * Stops the pull-to-refresh spinner when the conversation reports new messages, by posting the
 * fragment's StopRefreshRunnable to its handler; fetch results are ignored.
 */
package com.umeng.fb.conversation;

import com.umeng.fb.MessageListener;
import com.umeng.fb.model.Reply;

import java.util.List;

class ConversationRefreshListener implements MessageListener {
    final ConversationFragment fragment;

    ConversationRefreshListener(ConversationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMessagesFetched(List<Reply> sentReplies) {
    }

    @Override
    public void onNewMessages(List<Reply> newReplies) {
        fragment.handler.post(fragment.stopRefreshRunnable);
    }
}
