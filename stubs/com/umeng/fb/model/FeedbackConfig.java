// Stand-in for the Umeng feedback SDK (com.umeng.fb), which is not served: the app's feedback
// settings. The description above the conversation is the app's string umeng_fb_header_desc; it
// shows when the app has that string.
package com.umeng.fb.model;

import android.content.Context;

public class FeedbackConfig {
    private final Context context;

    private FeedbackConfig(Context context) {
        this.context = context;
    }

    public static FeedbackConfig getInstance(Context context) {
        return new FeedbackConfig(context.getApplicationContext());
    }

    public boolean isHeaderDescEnabled() {
        return getHeaderDesc() != null;
    }

    public String getHeaderDesc() {
        int id = context.getResources().getIdentifier("umeng_fb_header_desc", "string", context.getPackageName());
        return id == 0 ? null : context.getString(id);
    }
}
