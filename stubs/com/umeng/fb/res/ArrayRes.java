// Stand-in for the Umeng feedback SDK (com.umeng.fb), which is not served: the string arrays of the
// conversation screen, looked up by name in the app's resources.
package com.umeng.fb.res;

import android.content.Context;

public class ArrayRes {
    private static int get(Context context, String name) {
        return context.getResources().getIdentifier(name, "array", context.getPackageName());
    }

    public static int contactTypes(Context context) {
        return get(context, "umeng_fb_contact_types");
    }

    public static int contactTypeLabels(Context context) {
        return get(context, "umeng_fb_contact_type_labels");
    }
}
