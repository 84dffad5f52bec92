// Stand-in for the Umeng feedback SDK (com.umeng.fb), which is not served: the colours of the
// conversation screen, looked up by name in the app's resources.
package com.umeng.fb.res;

import android.content.Context;

public class ColorRes {
    private static int get(Context context, String name) {
        return context.getResources().getIdentifier(name, "color", context.getPackageName());
    }

    public static int primaryColor(Context context) {
        return get(context, "umeng_fb_primary");
    }

    public static int secondaryColor(Context context) {
        return get(context, "umeng_fb_secondary");
    }

    public static int mutedColor(Context context) {
        return get(context, "umeng_fb_muted");
    }
}
