/*
 * Plain read-only holder of one rated platform's id, name, level and score, all as strings, so any
 * numeric comparison needs the caller to parse them.
 */
package com.brisalia.wdty.model;

/**
 * One platform of the rating list.
 */
public class FrontRatinfData {
    public String pid;
    public String plat_name;
    public String level;
    public String score;

    public String getPid() {
        return pid;
    }

    public String getPlat_name() {
        return plat_name;
    }

    public String getLevel() {
        return level;
    }

    public String getScore() {
        return score;
    }
}
