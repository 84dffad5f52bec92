package com.brisalia.wdty.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

public class ImageUtil {

    /**
     * The file path of a file:// uri; "" for any other uri.
     */
    public static String getPathFromUri(Uri uri) {
        if (uri != null && ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        return "";
    }

    /**
     * The path stored in the media store's DATA column for a content:// uri; "" when there is none.
     */
    public static String queryPathFromUri(Context context, Uri uri) {
        String path = "";
        Cursor cursor = context.getContentResolver().query(uri,
                new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int col = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                if (col >= 0 && cursor.getString(col) != null) {
                    path = cursor.getString(col);
                }
            }
            cursor.close();
        }
        return path;
    }

    /**
     * The image scaled to exactly width x height; null when the file cannot be decoded.
     */
    public static Bitmap decodeBitmap(String path, int width, int height) {
        Bitmap sampled = decodeSampledBitmap(path, width, height);
        if (sampled == null) {
            return null;
        }
        return Bitmap.createScaledBitmap(sampled, width, height, true);
    }

    /**
     * The image decoded at the largest power-of-two reduction that still covers width x height.
     */
    public static Bitmap decodeSampledBitmap(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
