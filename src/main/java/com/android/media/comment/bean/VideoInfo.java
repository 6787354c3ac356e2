/*
 * Adds video and author details to BaseInfo, so each instance also carries the inherited itemType
 * and ksFeedAd. itemType starts at 0, the value BaseInfo names ITEM_TYPE_DEFAULT. The fields are
 * public strings with plain getters and setters, and counts stay text.
 */
package com.android.media.comment.bean;

public class VideoInfo extends BaseInfo {


    public String avatar;
    public String cover_url;
    /**
     * id, num, up and up_num start as "0", so a fresh object reports zero rather than null. Each
     * setter still stores whatever it gets, null included. The other seven strings start null.
     */
    public String id = "0";
    public String is_youxun;
    public String nickname;
    public String num="0";
    public String title;
    public String up="0";
    public String up_num="0";
    /**
     * url and cover_url are plain text; nothing here checks their form.
     */
    public String url;
    public String userid;




    public String getAvatar() {
        return avatar;
    }

    public String getCover_url() {
        return cover_url;
    }

    public String getId() {
        return id;
    }

    public String getIs_youxun() {
        return is_youxun;
    }

    public String getNickname() {
        return nickname;
    }

    public String getNum() {
        return this.num;
    }

    public String getTitle() {
        return title;
    }

    public String getUp() {
        return up;
    }

    public String getUp_num() {
        return up_num;
    }

    public String getUrl() {
        return url;
    }

    public String getUserid() {
        return userid;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_youxun(String is_youxun) {
        this.is_youxun = is_youxun;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUp(String up) {
        this.up = up;
    }

    public void setUp_num(String up_num) {
        this.up_num = up_num;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
