/*
 * Hides the pull-to-refresh indicator; ConversationRefreshListener posts it to the fragment's
 * handler when new messages arrive.
 */
package com.umeng.fb.conversation;

class StopRefreshRunnable implements Runnable {
    final ConversationFragment fragment;

    StopRefreshRunnable(ConversationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.refreshLayout.setRefreshing(false);
    }
}
