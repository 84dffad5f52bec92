/*
 * One impression tag tied to pid, with tag_id, hit and tag_name kept as strings.
 * AddCommentActivity builds these from the tag list response, and for user-typed tags it sets pid,
 * tag_id and hit all to 0; tags are compared by tag_name only.
 */
package com.brisalia.wdty.model;

import java.io.Serializable;

public class ImpressData implements Serializable {
    private String pid;
    private String tag_id;
    private String hit;
    private String tag_name;
    public ImpressData() {
    }
    public ImpressData(String pid, String tag_id, String hit, String tag_name) {
        this.pid = pid;
        this.tag_id = tag_id;
        this.hit = hit;
        this.tag_name = tag_name;
    }
    public String getPid() {
        return pid;
    }
    public void setPid(String pid) {
        this.pid = pid;
    }
    public String getTag_id() {
        return tag_id;
    }
    public void setTag_id(String tag_id) {
        this.tag_id = tag_id;
    }
    public String getHit() {
        return hit;
    }
    public void setHit(String hit) {
        this.hit = hit;
    }
    public String getTag_name() {
        return tag_name;
    }
    public void setTag_name(String tag_name) {
        this.tag_name = tag_name;
    }
    /**
     * Prints all four fields in braces, e.g. ImpressData{pid='12', tag_id='3', hit='7',
     * tag_name='A'}, which suits log output.
     */
    @Override
    public String toString() {
        return "ImpressData{" +
                "pid='" + pid + '\'' +
                ", tag_id='" + tag_id + '\'' +
                ", hit='" + hit + '\'' +
                ", tag_name='" + tag_name + '\'' +
                '}';
    }
}
