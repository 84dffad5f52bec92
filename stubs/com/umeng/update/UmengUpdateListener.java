// Stand-in for the Umeng update SDK (com.umeng.update), which is not served: the listener told the
// result of an update check.
package com.umeng.update;

public interface UmengUpdateListener {
    void onUpdateReturned(int updateStatus, UpdateResponse updateInfo);
}
