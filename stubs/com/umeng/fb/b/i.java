// Stand-in for the Umeng feedback SDK (com.umeng.fb), which is not served: its Reply under the
// obfuscated names the app reads: ˈ content, ˋ type, ˎ created_at (ms), ˏ status. b.b hands out
// these as copies of the store's replies (model.Reply).
package com.umeng.fb.b;

import com.umeng.fb.model.Reply;

public class i {
    public String ˈ;
    public String ˋ;
    public long ˎ;
    public String ˏ;

    i(Reply reply) {
        ˈ = reply.content;
        ˋ = reply.type;
        ˎ = reply.timestamp;
        ˏ = reply.status;
    }
}
