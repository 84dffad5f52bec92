// Stand-in for the Umeng feedback SDK (com.umeng.fb), which is not served: the per-application
// holder of which conversation is open (currentConversationId), whether its screen is in front
// (resumed) and replies waiting for it (pendingReplies). Replies come here only by sync, so no
// listener is ever told of new ones.
package com.umeng.fb.manager;

import android.content.Context;

import com.umeng.fb.model.Reply;

import java.util.ArrayList;
import java.util.List;

public class ConversationManager {
    private static ConversationManager instance;
    private final Context app;
    public String currentConversationId;
    public List<Reply> pendingReplies = new ArrayList<Reply>();
    public boolean resumed;

    public interface ConversationListener {
        void onReplyUpdated();
    }

    private ConversationManager(Context app) {
        this.app = app;
    }

    public static synchronized ConversationManager getInstance(Context context) {
        if (instance == null || instance.app != context.getApplicationContext()) {
            instance = new ConversationManager(context.getApplicationContext());
        }
        return instance;
    }

    public void registerListener(ConversationListener listener) {
    }
}
