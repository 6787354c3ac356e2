/*
 * Describes one video entry as public string fields with plain getters and setters and no logic.
 * Counts, durations, dates and progress all stay as text, and no getter substitutes a default, so
 * any field can be null and any numeric use needs a parse by the caller.
 */
package com.android.movie.movie.entity;

public class Video {
    public String jump_url;      //跳转地址
    public String title;         //标题
    public String look_num;      //阅读量
    public String image;         //封面
    public String time;          //视频时长
    public String tag;           //视频标签
    public String desc;          //简介
    /**
     * Stored as received with no parsing, like time; any date or duration arithmetic is left to
     * the caller.
     */
    public String created_at;    //创建时间
    /**
     * Kept apart from look_num although both carry a read count; nothing copies one into the
     * other, so a reader must use whichever one the data fills.
     */
    public String look_number;   //阅读量
    public String id;            //视频详情ID
    public String column;        //分栏
    /**
     * Separate from desc; each has its own getter and setter and nothing keeps the two in step.
     */
    public String descption;
    public String sort;
    public String up_number;
    /**
     * Held as text like the count fields; nothing here parses or range-checks it.
     */
    public String progress;
    public String need;

    public String getColumn() {
        return column;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getDesc() {
        return desc;
    }

    public String getDescption() {
        return descption;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getJump_url() {
        return jump_url;
    }

    public String getLook_num() {
        return look_num;
    }

    public String getLook_number() {
        return look_number;
    }

    public String getNeed() {
        return need;
    }

    public String getProgress() {
        return progress;
    }

    public String getSort() {
        return sort;
    }

    public String getTag() {
        return tag;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public String getUp_number() {
        return up_number;
    }

    public void setColumn(String column) {
        this.column = column;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDescption(String descption) {
        this.descption = descption;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setJump_url(String jump_url) {
        this.jump_url = jump_url;
    }

    public void setLook_num(String look_num) {
        this.look_num = look_num;
    }

    public void setLook_number(String look_number) {
        this.look_number = look_number;
    }

    public void setNeed(String need) {
        this.need = need;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUp_number(String up_number) {
        this.up_number = up_number;
    }
}
