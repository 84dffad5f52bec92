// Stand-in for the Umeng update SDK (com.umeng.update), which is not served. The update service
// here knows one release, the installed one, so every check finds the app up to date. The result
// reaches the listener on the main thread, as the SDK's does.
package com.umeng.update;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class UmengUpdateAgent {
    private static UmengUpdateListener updateListener;

    public static void setUpdateListener(UmengUpdateListener listener) {
        updateListener = listener;
    }

    /** The check made at start. */
    public static void update(Context context) {
        check(context);
    }

    /** The check the user asks for. */
    public static void forceUpdate(Context context) {
        check(context);
    }

    private static void check(Context context) {
        final UmengUpdateListener listener = updateListener;
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Always "no update" in this stub; Umeng's agent asks Umeng's server.
                listener.onUpdateReturned(UpdateStatus.No, new UpdateResponse());
            }
        });
    }
}
