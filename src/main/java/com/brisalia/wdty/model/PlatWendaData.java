/*
 * Read-only holder of a question's id and subject as text and its dateline as a long.
 */
package com.brisalia.wdty.model;

/**
 * One question about a platform.
 */
public class PlatWendaData {
    public String id;
    public String subject;
    public long dateline;

    public String getId() {
        return id;
    }

    public String getSubject() {
        return subject;
    }

    public long getDateline() {
        return dateline;
    }
}
