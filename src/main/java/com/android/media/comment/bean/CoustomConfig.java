/*
 * Holds three strings, endtime, packagename and startime, in public fields with getters and
 * setters. The times are kept as text, and nothing here parses them or checks that startime comes
 * before endtime.
 */
package com.android.media.comment.bean;

public class CoustomConfig {
    public String endtime;
    public String packagename;
    public String startime;

    public String getEndtime() {
        return endtime;
    }

    public String getPackagename() {
        return packagename;
    }

    public String getStartime() {
        return startime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public void setPackagename(String packagename) {
        this.packagename = packagename;
    }

    public void setStartime(String startime) {
        this.startime = startime;
    }
}
