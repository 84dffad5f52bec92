/*
 * Shows toasts centred on the screen through the application context, from either text or a string
 * resource.
 */
package com.brisalia.wdty.util;

import android.support.annotation.StringRes;
import android.view.Gravity;
import android.widget.Toast;

import com.brisalia.wdty.AppContext;

/**
 * 居中显示Toast
 */
public class ToastUtils {
    /**
     * The private constructor means the class is used only through its static methods.
     */
    private ToastUtils() {

    }

    public static void showToast(CharSequence message) {
        Toast mToast;
        // Messages under 10 characters get the short duration, and a 12-character message gets the
        // long one.
        if (message.length() < 10) {
            mToast = Toast.makeText(AppContext.getInstance(), message, Toast.LENGTH_SHORT);
        } else {
            mToast = Toast.makeText(AppContext.getInstance(), message, Toast.LENGTH_LONG);
        }

        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.show();
    }

    /**
     * 显示吐司(从资源文件中获取吐司内容)
     *
     * @param messageResId 吐司的内容
     */
    public static void showToast(@StringRes int messageResId) {
        showToast(AppContext.getInstance().getString(messageResId));
    }

}
