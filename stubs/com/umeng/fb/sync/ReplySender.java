// Stand-in for the Umeng feedback SDK (com.umeng.fb), which is not served: a blocking sync of one
// conversation (unsent replies and the contact info out, developer replies in); run it off the
// main thread.
package com.umeng.fb.sync;

import android.content.Context;

import com.umeng.fb.ConversationRepository;

public class ReplySender {
    private final Context context;

    public ReplySender(Context context) {
        this.context = context;
    }

    public void send(String conversationId) {
        new ConversationRepository(context).getConversation(conversationId).sync(null);
    }
}
