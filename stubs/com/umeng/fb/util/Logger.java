// Stand-in for the Umeng feedback SDK (com.umeng.fb), which is not served: its debug log.
package com.umeng.fb.util;

import android.util.Log;

public class Logger {
    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
