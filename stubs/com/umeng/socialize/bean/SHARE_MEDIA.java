// Stand-in for the Umeng social share SDK (com.umeng.socialize), which is not served: the share
// platforms the app offers.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ, WEIXIN, WEIXIN_CIRCLE, SINA
}
