// Stand-in for the Umeng feedback SDK (com.umeng.fb), which is not served: the view ids of the
// conversation screen, looked up by name in the app's resources.
package com.umeng.fb.res;

import android.content.Context;

public class IdRes {
    private static int get(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }

    public static int list(Context context) {
        return get(context, "umeng_fb_list");
    }

    public static int inputContainer(Context context) {
        return get(context, "umeng_fb_input_container");
    }

    public static int refreshLayout(Context context) {
        return get(context, "umeng_fb_refresh");
    }

    public static int contactHeader(Context context) {
        return get(context, "umeng_fb_contact_header");
    }

    public static int primaryText(Context context) {
        return get(context, "umeng_fb_primary_text");
    }

    public static int secondaryText(Context context) {
        return get(context, "umeng_fb_secondary_text");
    }

    public static int separator(Context context) {
        return get(context, "umeng_fb_separator");
    }

    public static int headerDesc(Context context) {
        return get(context, "umeng_fb_header_desc");
    }

    public static int sendButton(Context context) {
        return get(context, "umeng_fb_send");
    }

    public static int inputEditText(Context context) {
        return get(context, "umeng_fb_input_text");
    }

    public static int typeSpinner(Context context) {
        return get(context, "umeng_fb_type_spinner");
    }

    public static int accent(Context context) {
        return get(context, "umeng_fb_accent");
    }

    public static int statusIcon(Context context) {
        return get(context, "umeng_fb_status_icon");
    }
}
