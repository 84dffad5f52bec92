/*
 * Reads the screen size from the default display and scales design lengths to it, treating widths
 * as drawn for 1080 px and heights for 720 px. It also measures a view with unspecified
 * constraints to get its natural size.
 */
package com.brisalia.wdty.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

public class ScreenUtils {
    public static int getScreenWidth(Context ctx) {
        WindowManager wm = (WindowManager) ctx
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    public static int getScreenHeight(Context ctx) {
        WindowManager wm = (WindowManager) ctx
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    /**
     * 根据1080，水平方向进行缩放
     */
    public static int scaleWidth(Context ctx, int len) {
        // Multiplication comes before division so integer math keeps precision: 100 on a 720 px
        // wide screen gives 72000 / 1080 = 66.
        return len * getScreenWidth(ctx) / 1080;
    }

    public static float scaleWidth(Context ctx, float len) {
        return len * getScreenWidth(ctx) / 1080;
    }

    /**
     * 根据720，垂直方向进行缩放
     */
    public static int scaleHeight(Context ctx, int len) {
        return len * getScreenHeight(ctx) / 720;
    }

    /**
     * 计算view宽
     */
    public static int getViewWidth(View view) {
        // UNSPECIFIED lets the view take any size it wants, so the result ignores any parent limit
        // and may exceed the screen.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return view.getMeasuredWidth();
    }

    /**
     * 计算view高
     */
    public static int getViewHeight(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return view.getMeasuredHeight();
    }

}
