/*
 * holds one barrage entry's text content with a getter
 */
package com.android.movie.movie.entity;

public class Barrage {
    public String content;

    public String getContent() {
        return content;
    }
}
