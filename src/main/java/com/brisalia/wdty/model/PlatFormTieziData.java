/*
 * Read-only holder of one thread's id, subject, author, author id and reply count, all as strings,
 * plus its dateline as a long; there are no setters.
 */
package com.brisalia.wdty.model;

/**
 * One forum thread about a platform.
 */
public class PlatFormTieziData {
    public String tid;
    public String subject;
    public String author;
    public String author_id;
    public String replies;
    public long dateline;

    public String getTid() {
        return tid;
    }

    public String getSubject() {
        return subject;
    }

    public String getAuthor() {
        return author;
    }

    public String getAuthor_id() {
        return author_id;
    }

    public String getReplies() {
        return replies;
    }

    public long getDateline() {
        return dateline;
    }
}
