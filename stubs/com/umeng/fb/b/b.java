// Stand-in for the Umeng feedback SDK (com.umeng.fb), which is not served: its Conversation under
// the obfuscated names the app calls, over a conversation of the shared store (model.Conversation):
// ʻ() the replies, ʻ(String) add a user reply, ʻ(e_2) sync.
package com.umeng.fb.b;

import com.umeng.fb.MessageListener;
import com.umeng.fb.e_2;
import com.umeng.fb.model.Conversation;
import com.umeng.fb.model.Reply;

import java.util.ArrayList;
import java.util.List;

public class b {
    private final Conversation conversation;

    public b(Conversation conversation) {
        this.conversation = conversation;
    }

    /** The replies, oldest first. */
    public List<i> ʻ() {
        return copy(conversation.getReplies());
    }

    public void ʻ(String content) {
        conversation.sendReply(content);
    }

    public void ʻ(final e_2 listener) {
        conversation.addMessageListener(new MessageListener() {
            @Override
            public void onMessagesFetched(List<Reply> sentReplies) {
                listener.ʻ(copy(sentReplies));
            }

            @Override
            public void onNewMessages(List<Reply> newReplies) {
                listener.ʼ(copy(newReplies));
            }
        });
    }

    private static List<i> copy(List<Reply> replies) {
        List<i> list = new ArrayList<i>();
        for (Reply r : replies) {
            list.add(new i(r));
        }
        return list;
    }
}
