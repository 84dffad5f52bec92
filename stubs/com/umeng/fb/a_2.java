// Stand-in for the Umeng feedback SDK (com.umeng.fb), which is not served: its FeedbackAgent under
// the obfuscated name the app calls. ʼ() gives the default conversation of the store
// (ConversationRepository) that the readable API shares.
package com.umeng.fb;

import android.content.Context;

import com.umeng.fb.b.b;

public class a_2 {
    private final ConversationRepository store;

    public a_2(Context context) {
        store = new ConversationRepository(context);
    }

    /** getDefaultConversation */
    public b ʼ() {
        return new b(store.getDefaultConversation());
    }
}
