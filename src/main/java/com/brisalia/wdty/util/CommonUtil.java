package com.brisalia.wdty.util;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.brisalia.wdty.AppContext;

/**
 * App-wide helpers that need no Context argument: they use the application.
 */
public class CommonUtil {

    /**
     * Height of the system status bar in pixels, 0 when the system has none.
     */
    public static int getStatusBarHeight() {
        Resources res = AppContext.getInstance().getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    /**
     * The installed version name, as in the manifest.
     */
    public static String getVersionName() {
        return AppContext.getInstance().getAppPackageInfo().versionName;
    }

    public static void hideSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) AppContext.getInstance()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void hideSoftKeyboard(View view) {
        hideSoftInput(view);
    }

    /**
     * May be called from any thread: the focus and the keyboard request are posted to the view.
     */
    public static void showSoftKeyboard(final View view) {
        view.post(new Runnable() {
            @Override
            public void run() {
                view.requestFocus();
                InputMethodManager imm = (InputMethodManager) AppContext.getInstance()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }
}
