/*
 * Clears Glide's disk cache through the activity's app context; it is started on its own thread
 * because Glide does not allow disk clearing on the main thread.
 */
package com.brisalia.wdty.ui;

class AvatarCacheRefreshTask implements Runnable {
    final AvatarUploadCallback callback;

    AvatarCacheRefreshTask(AvatarUploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        com.bumptech.glide.Glide.get(callback.activity.mApp).clearDiskCache();
    }
}
