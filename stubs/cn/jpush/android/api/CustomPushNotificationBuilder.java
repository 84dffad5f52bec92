/*
 * Stand-in for the JPush Android client's CustomPushNotificationBuilder (the JPush SDK is not served):
 * the look of a push notification, as the app sets it.
 */
package cn.jpush.android.api;

import android.content.Context;

public class CustomPushNotificationBuilder {
    public int statusBarDrawable;
    public int layoutIconDrawable;

    /**
     * All four ids are ignored here; the real builder lays out notifications with them.
     */
    public CustomPushNotificationBuilder(Context context, int layoutId, int iconViewId, int titleViewId, int textViewId) {
    }
}
