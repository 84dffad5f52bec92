/*
 * Wraps Android framework calls that exist only from certain API levels, so callers can use them
 * without their own version checks. The first three pass straight through to the framework. The
 * last three check the running SDK level first and do nothing on older devices.
 */
package com.brisalia.wdty.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;

import java.io.File;

/**
 * Android 版本兼容工具
 */
public class CompatUtils {

    /**
     * 过渡动画
     */
    @TargetApi(Build.VERSION_CODES.ECLAIR)
    public static void overridePendingTransitionCompat(Activity context, int enterAnim, int exitAnim) {
        // No runtime check here, so this runs on any device the app is installed on and relies on
        // the minimum SDK covering ECLAIR.
        context.overridePendingTransition(enterAnim, exitAnim);
    }

    /**
     * 图片缩略图
     */
    @TargetApi(Build.VERSION_CODES.ECLAIR_MR1)
    public static Bitmap getThumbnailCompat(ContentResolver cr, long originalId, int kind, BitmapFactory.Options options) {
        return MediaStore.Images.Thumbnails.getThumbnail(cr, originalId, kind, options);
    }

    /**
     * 外部缓存目录
     */
    @TargetApi(Build.VERSION_CODES.FROYO)
    public static File getExternalCacheDirCompat(Context context) {
        // The framework returns null when external storage is not available, so callers must
        // handle a null directory.
        return context.getExternalCacheDir();
    }

    /**
     * 重新创建Activity
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static void recreateCompat(Activity activity) {
        // On versions below HONEYCOMB the call does nothing, so the activity is not recreated and
        // keeps its current state.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            activity.recreate();
        }
    }

    /**
     * 硬件加速
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static void setLayerTypeCompat(View view, int layerType, Paint paint) {
        // Below HONEYCOMB the layer type is left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            view.setLayerType(layerType, paint);
        }
    }

    /**
     * UI选项
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public static void setUiOptionsCompat(Window window, int uiOptions) {
        // Below ICE_CREAM_SANDWICH the UI options are ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            window.setUiOptions(uiOptions);
        }
    }

}
