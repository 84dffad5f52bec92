/*
 * Plain holder of one advert's fields, all kept as strings, including position and create_time;
 * the fields are public, each getter returns its field unchanged, and there are no setters.
 */
package com.brisalia.wdty.model;

/**
 * One advert of ad/getAd, read by fastjson.
 */
public class AdvortData {
    public String id;
    public String url;
    public String pic;
    public String title;
    public String position;
    public String create_time;

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getPic() {
        return pic;
    }

    public String getTitle() {
        return title;
    }

    public String getPosition() {
        return position;
    }

    public String getCreate_time() {
        return create_time;
    }
}
