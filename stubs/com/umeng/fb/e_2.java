// Stand-in for the Umeng feedback SDK (com.umeng.fb), which is not served: its SyncListener under
// the obfuscated names the app uses, told on the main thread when a sync ends.
package com.umeng.fb;

import com.umeng.fb.b.i;

import java.util.List;

public interface e_2 {
    /** onSendUserReply: the user replies the sync sent. */
    void ʻ(List<i> sentReplies);

    /** onReceiveDevReply: the developer replies the sync brought (maybe none). */
    void ʼ(List<i> devReplies);
}
