// Stand-in for the Umeng feedback SDK (com.umeng.fb), which is not served: told on the main thread
// when a sync ends: the user replies it sent, then the developer replies it brought (maybe none).
package com.umeng.fb;

import com.umeng.fb.model.Reply;

import java.util.List;

public interface MessageListener {
    void onMessagesFetched(List<Reply> sentReplies);

    void onNewMessages(List<Reply> newReplies);
}
