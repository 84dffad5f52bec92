/*
 * Stand-in for the JPush Android client's CustomPushNotificationBuilder (the JPush SDK is not served).
 * It keeps the notification layout and the ids of its icon, title and text views.
 */
package cn.jpush.android.api;

import android.content.Context;

public class CustomPushNotificationBuilder {
    public int layoutId, iconViewId, titleViewId, textViewId;
    public int statusBarDrawable;
    public int layoutIconDrawable;

    public CustomPushNotificationBuilder(Context context, int layoutId, int iconViewId, int titleViewId, int textViewId) {
        this.layoutId = layoutId;
        this.iconViewId = iconViewId;
        this.titleViewId = titleViewId;
        this.textViewId = textViewId;
    }
}
