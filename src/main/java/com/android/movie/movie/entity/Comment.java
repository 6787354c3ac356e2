/*
 * holds one comment's author name, time, text and avatar as public strings, each with a getter
 */
package com.android.movie.movie.entity;

public class Comment {
    public String name;
    public String time;
    public String content;
    public String avatar;

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }

    public String getContent() {
        return content;
    }

    public String getAvatar() {
        return avatar;
    }
}
