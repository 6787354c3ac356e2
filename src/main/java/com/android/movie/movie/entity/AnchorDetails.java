/*
 * Holds one video's detail record as public string fields and lists, read and written through
 * matching getters and setters; counts, durations and the unlock flag are all kept as text. The
 * only getter with logic is the unlock flag's, which replaces a null or empty value with "0" and
 * stores it back. Callers that compare the flag with "1" therefore treat missing data as locked.
 */
package com.android.movie.movie.entity;

import android.text.TextUtils;

import java.util.List;

public class AnchorDetails {
    public String movie;                      //视频地址
    public String id;                         //视频id
    public String look_num;                   //浏览次数
    public String mark;
    public String desc;                       //描述
    public String countdown;
    public String time;
    public String totalTime;                  //总时长
    public String unlocked;                   //解锁标记(1已解锁，0未解锁)
    public List<Barrage> barrage;             //弹幕
    public List<Comment> comment;             //评论

    public List<Barrage> getBarrage() {
        return barrage;
    }

    public List<Comment> getComment() {
        return comment;
    }

    public String getCountdown() {
        return countdown;
    }

    public String getDesc() {
        return desc;
    }

    public String getId() {
        return id;
    }

    public String getLook_num() {
        return look_num;
    }

    public String getMark() {
        return mark;
    }

    public String getMovie() {
        return movie;
    }

    public String getTime() {
        return time;
    }

    public String getTotalTime() {
        return totalTime;
    }

    /**
     * Writes "0" into the field itself when it is null or empty, so after one call the getter and
     * the public field agree. Code that reads the field directly before any getter call can still
     * see null.
     */
    public String getUnlocked() {
        if (TextUtils.isEmpty(unlocked)) {
            unlocked = "0";
        }
        return unlocked;
    }

    public void setBarrage(List<Barrage> barrage) {
        this.barrage = barrage;
    }

    public void setComment(List<Comment> comment) {
        this.comment = comment;
    }

    public void setCountdown(String countdown) {
        this.countdown = countdown;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLook_num(String look_num) {
        this.look_num = look_num;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public void setMovie(String movie) {
        this.movie = movie;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTotalTime(String totalTime) {
        this.totalTime = totalTime;
    }

    /**
     * Stores the value exactly as given; normalization only happens on the next getUnlocked call.
     */
    public void setUnlocked(String unlocked) {
        this.unlocked = unlocked;
    }
}
