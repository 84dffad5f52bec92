/*
 * Plain serializable holder for one listing row: subject, dateline, author, replies, fname,
 * attachment, authorid, tid and fid, all kept as strings. Each field has a getter and a setter,
 * but the fields are also public, so code can read or write them directly; neither path checks or
 * converts values.
 */
package com.brisalia.wdty.model;

import java.io.Serializable;

public class CommntyData implements Serializable {
    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setDateline(String dateline) {
        this.dateline = dateline;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    /**
     * Every field is a public, untyped string, so numeric-looking values such as replies or tid
     * stay as text and must be parsed before any counting or comparison.
     */
    public String subject;
    public String dateline;
    public String author;
    public String replies;
    public String fname;
    public String attachment;
    public String authorid;
    public String tid;
    public String fid;

    public String getAuthorid() {
        return authorid;
    }



    public String getTid() {
        return tid;
    }



    public String getSubject() {
        return subject;
    }

    public String getDateline() {
        return dateline;
    }

    public String getAuthor() {
        return author;
    }

    public String getReplies() {
        return replies;
    }

    public String getFname() {
        return fname;
    }

    public String getAttachment() {
        return attachment;
    }

    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }

    public void setAuthorid(String authorid) {
        this.authorid = authorid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }



    public void setReplies(String replies) {
        this.replies = replies;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }
}
