/*
 * Reads a named file from the app's assets into a string. If opening or reading fails, the error
 * is logged and an empty string is returned.
 */
package com.brisalia.wdty.util;

import android.content.Context;

import java.io.InputStream;

import cn.qqtheme.framework.util.ConvertUtils;
import cn.qqtheme.framework.util.LogUtils;

/**
 * 读取assets
 */
public class AssetUtils {
    public static String readAsset(Context context, String assetName) {
        String json = "";
        try {
            InputStream is = context.getAssets().open(assetName);
            json = ConvertUtils.toString(is);
        } catch (Exception e) {
            LogUtils.error(e);
        }
        return json;
    }
}
