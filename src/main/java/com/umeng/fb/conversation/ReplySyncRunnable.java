/*
 * Runs on the thread that saveContactValue starts after a contact change, asking ReplySender to
 * send for the current session's id.
 */
package com.umeng.fb.conversation;

import com.umeng.fb.model.SessionInfo;
import com.umeng.fb.sync.ReplySender;

class ReplySyncRunnable implements Runnable {
    final ConversationFragment fragment;

    ReplySyncRunnable(ConversationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // 联系方式更新后同步数据
        new ReplySender(fragment.getActivity()).send(SessionInfo.getInstance(fragment.getActivity()).getSession().getId());
    }
}
