// Stand-in for the Umeng social share SDK (com.umeng.socialize), which is not served. ShareAction
// collects one share (platform, text, link, media) and share() hands it to ShareService,
// which keeps it as the platform's app would receive it, then calls the listener back on the main
// thread with the platform.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.h;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMShareListener listener;
    private String text;
    private String targetUrl;
    private h media;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withTitle(String title) {
        // The title is dropped in this stub; Umeng's ShareAction keeps it for the share.
        return this;
    }

    public ShareAction withTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
        return this;
    }

    public ShareAction withMedia(h media) {
        this.media = media;
        return this;
    }

    public void share() {
        ShareService.share(activity, this, listener);
    }

    public SHARE_MEDIA getPlatform() {
        return platform;
    }

    public String getText() {
        return text;
    }


    public String getTargetUrl() {
        return targetUrl;
    }

    public h getMedia() {
        return media;
    }
}
