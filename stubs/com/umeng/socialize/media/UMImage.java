// Stand-in for the Umeng social share SDK (com.umeng.socialize), which is not served: an image to
// share, made from a bitmap.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage extends h {
    /**
     * The bitmap is ignored in this stub; Umeng's UMImage keeps it.
     */
    public UMImage(Context context, Bitmap bitmap) {
    }
}
