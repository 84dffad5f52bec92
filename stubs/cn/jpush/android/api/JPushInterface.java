/*
 * Stand-in for the JPush Android client's JPushInterface (the JPush SDK and its push service are not
 * served). It keeps the settings the app makes; the push service's part, the notification-opened
 * broadcast, is sent by whoever plays the service (a test or the start command) with the action and
 * extra named here.
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    /** The push service is not run here: nothing to start. */
    public static void init(Context context) {
    }

    /**
     * Ignored here; the real SDK switches its debug logging with this flag.
     */
    public static void setDebugMode(boolean debugMode) {
    }

    /** Notifications are not shown here: the builder is not used. */
    public static void setDefaultPushNotificationBuilder(CustomPushNotificationBuilder builder) {
    }
}
