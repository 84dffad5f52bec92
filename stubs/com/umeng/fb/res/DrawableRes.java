// Stand-in for the Umeng feedback SDK (com.umeng.fb), which is not served: the drawables of the
// conversation screen, looked up by name in the app's resources.
package com.umeng.fb.res;

import android.content.Context;

public class DrawableRes {
    private static int get(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    public static int loadingIcon(Context context) {
        return get(context, "umeng_fb_loading");
    }
}
