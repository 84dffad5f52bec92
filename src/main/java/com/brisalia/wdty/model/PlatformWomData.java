package com.brisalia.wdty.model;

/**
 * One review of a platform.
 */
public class PlatformWomData {
    public String uid;
    public String uname;
    public long create_time;
    public String content;

    public String getUid() {
        return uid;
    }

    public String getUname() {
        return uname;
    }

    public long getCreate_time() {
        return create_time;
    }

    public String getContent() {
        return content;
    }
}
