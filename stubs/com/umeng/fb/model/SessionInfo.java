// Stand-in for the Umeng feedback SDK (com.umeng.fb), which is not served: the current feedback
// session, i.e. the conversation open on screen (ConversationManager.currentConversationId), else
// the default one.
package com.umeng.fb.model;

import android.content.Context;

import com.umeng.fb.ConversationRepository;
import com.umeng.fb.manager.ConversationManager;

public class SessionInfo {
    private final Context context;

    private SessionInfo(Context context) {
        this.context = context;
    }

    public static SessionInfo getInstance(Context context) {
        return new SessionInfo(context);
    }

    public Conversation getSession() {
        String id = ConversationManager.getInstance(context).currentConversationId;
        ConversationRepository store = new ConversationRepository(context);
        return id == null ? store.getDefaultConversation() : store.getConversation(id);
    }
}
