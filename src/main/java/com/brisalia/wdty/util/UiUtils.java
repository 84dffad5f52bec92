/*
 * Guards against repeated taps with a shared timestamp, and shows a cancelable alert dialog.
 */
package com.brisalia.wdty.util;

import android.app.Activity;

import com.brisalia.wdty.ui.dialog.SweetAlertDialog;

/**
 * Ui相关通用工具类
 */
public class UiUtils {
    //上次点击的时间毫秒数，用于判断是否双击
    private static long lastClickTime;

    /**
     * 判断屏幕点击速度
     */
    public static synchronized boolean isFastClick() {
        long time = System.currentTimeMillis();
        int TIME_LIMIT = 500;
        // A tap 400 ms after an accepted one returns true. One at 800 ms returns false and becomes
        // the new reference point, because rejected taps leave lastClickTime unchanged.
        if (time - lastClickTime < TIME_LIMIT) {
            return true;
        } else {
            lastClickTime = time;
            return false;
        }
    }

    /**
     * 显示弹出框
     */
    public void showAlertDialog(String msg, Activity ctx) {
        try {
            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(ctx);
            sweetAlertDialog.setCancelable(true);
            sweetAlertDialog.setTitleText(msg);
            sweetAlertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
