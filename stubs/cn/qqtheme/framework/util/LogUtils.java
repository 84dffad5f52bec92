// Stand-in for AndroidPicker's cn.qqtheme.framework.util.LogUtils (the library is not served):
// only error(Exception), which writes the exception to the Android log.
package cn.qqtheme.framework.util;

import android.util.Log;

public class LogUtils {

    public static void error(Exception e) {
        Log.e("AndroidPicker", String.valueOf(e.getMessage()), e);
    }
}
