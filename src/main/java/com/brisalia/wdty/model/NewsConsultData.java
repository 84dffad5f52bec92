/*
 * Mutable holder of one list item's fields, with getters and setters for most; upic and createtime
 * have getters only. It is Serializable, so it can be passed whole in a Bundle or Intent extra.
 */
package com.brisalia.wdty.model;

import java.io.Serializable;

/**
 * One news/column/report item (or an advert row in those lists); CollectStore stores the fields.
 */
public class NewsConsultData implements Serializable {
    public String aid;
    public String title;
    /**
     * The time as a number, separate from createtime, which is text; setting one leaves the other
     * unchanged.
     */
    public long dateline;
    public String pic;
    public String upic;
    public String username;
    public String author;
    public String uid;
    public String createtime;

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getDateline() {
        return dateline;
    }

    public void setDateline(long dateline) {
        this.dateline = dateline;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getUpic() {
        return upic;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getCreatetime() {
        return createtime;
    }
}
