/*
 * Holds one set of platform totals: platformcount as a string plus three int counters, each with a
 * setter and a getter.
 */
package com.brisalia.wdty.model;

import java.io.Serializable;

public class DatingNumData implements Serializable {
    public void setPlatformcount(String platformcount) {
        this.platformcount = platformcount;
    }

    public void setGetPlatformNoBlackCount(int getPlatformNoBlackCount) {
        this.getPlatformNoBlackCount = getPlatformNoBlackCount;
    }

    public void setGetPlatformNewCount(int getPlatformNewCount) {
        this.getPlatformNewCount = getPlatformNewCount;
    }

    public void setGetPlatformBlackCount(int getPlatformBlackCount) {
        this.getPlatformBlackCount = getPlatformBlackCount;
    }

    /**
     * platformcount is a string while the three counters are ints, so callers cannot treat the
     * four values as one type.
     */
    private String platformcount;
    private int getPlatformBlackCount;  //预警平台
    private int getPlatformNewCount;    //新上线平台
    private int getPlatformNoBlackCount;  //存在

    public String getPlatformcount() {
        return platformcount;
    }

    /**
     * Each getter name is built from a field name that already starts with get, which gives the
     * doubled getGet prefix.
     */
    public int getGetPlatformBlackCount() {
        return getPlatformBlackCount;
    }

    public int getGetPlatformNewCount() {
        return getPlatformNewCount;
    }

    public int getGetPlatformNoBlackCount() {
        return getPlatformNoBlackCount;
    }
}
