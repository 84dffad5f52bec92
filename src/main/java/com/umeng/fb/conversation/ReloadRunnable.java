/*
 * Posted by the fragment's reply listener to reload messages on the handler's thread while keeping
 * other conversations' pending replies.
 */
package com.umeng.fb.conversation;

class ReloadRunnable implements Runnable {
    final ConversationFragment fragment;

    ReloadRunnable(ConversationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.retainUnsentReplies();
    }
}
