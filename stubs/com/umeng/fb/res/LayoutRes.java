// Stand-in for the Umeng feedback SDK (com.umeng.fb), which is not served: the layouts of the
// conversation screen, looked up by name in the app's resources.
package com.umeng.fb.res;

import android.content.Context;

public class LayoutRes {
    private static int get(Context context, String name) {
        return context.getResources().getIdentifier(name, "layout", context.getPackageName());
    }

    public static int conversationLayout(Context context) {
        return get(context, "umeng_fb_conversation");
    }

    public static int contactHeader(Context context) {
        return get(context, "umeng_fb_contact_header");
    }

    public static int headerDesc(Context context) {
        return get(context, "umeng_fb_header_desc");
    }

    public static int inputLayout(Context context) {
        return get(context, "umeng_fb_input");
    }

    public static int typeSelectLayout(Context context) {
        return get(context, "umeng_fb_type_select");
    }

    public static int spinnerItem(Context context) {
        return get(context, "umeng_fb_spinner_item");
    }

    public static int messageItemLayout(Context context) {
        return get(context, "umeng_fb_message_item");
    }
}
