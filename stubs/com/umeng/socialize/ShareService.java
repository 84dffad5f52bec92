// Stand-in for the Umeng social share SDK (com.umeng.socialize), which is not served: the share
// service behind ShareAction. It tells the listener on the main thread: onResult with the
// platform, or onError when no platform was chosen or there is nothing to share. Config.dialog, if set, shows until then.
package com.umeng.socialize;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;

public final class ShareService {
    private ShareService() {
    }

    static synchronized void share(Activity activity, final ShareAction action, final UMShareListener listener) {
        final Dialog progress = Config.dialog;
        if (progress != null && activity != null && !activity.isFinishing()) {
            progress.show();
        }
        final boolean valid = action.getPlatform() != null && (action.getText() != null
                || action.getTargetUrl() != null || action.getMedia() != null);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (progress != null && progress.isShowing()) {
                    progress.dismiss();
                }
                if (listener == null) {
                    return;
                }
                if (valid) {
                    listener.onResult(action.getPlatform());
                } else {
                    listener.onError(action.getPlatform(), new IllegalArgumentException("nothing to share"));
                }
            }
        });
    }
}
