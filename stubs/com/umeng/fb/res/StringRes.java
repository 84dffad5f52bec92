// Stand-in for the Umeng feedback SDK (com.umeng.fb), which is not served: the strings of the
// conversation screen, looked up by name in the app's resources.
package com.umeng.fb.res;

import android.content.Context;

public class StringRes {
    private static int get(Context context, String name) {
        return context.getResources().getIdentifier(name, "string", context.getPackageName());
    }

    public static int changeContactText(Context context) {
        return get(context, "umeng_fb_change_contact");
    }

    public static int addContactText(Context context) {
        return get(context, "umeng_fb_add_contact");
    }

    public static int addContactValueText(Context context) {
        return get(context, "umeng_fb_add_contact_value");
    }

    public static int notSentText(Context context) {
        return get(context, "umeng_fb_not_sent");
    }

    public static int sendingText(Context context) {
        return get(context, "umeng_fb_sending");
    }

    public static int justNowText(Context context) {
        return get(context, "umeng_fb_just_now");
    }

    public static int minutesAgoFormat(Context context) {
        return get(context, "umeng_fb_minutes_ago");
    }

    public static int sameYearFormat(Context context) {
        return get(context, "umeng_fb_same_year");
    }

    public static int otherYearFormat(Context context) {
        return get(context, "umeng_fb_other_year");
    }
}
