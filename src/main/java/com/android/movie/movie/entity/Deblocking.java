/*
 * Carries the unlock-progress reply as public string fields with plain getters and setters; only
 * the view-count getter adds logic.
 */
package com.android.movie.movie.entity;

import android.text.TextUtils;

public class Deblocking {
    public String num;
    public String progress;
    public String hold_coin;
    public String coin;
    public String look_num;              //浏览次数

    public String getCoin() {
        return coin;
    }

    public String getHold_coin() {
        return hold_coin;
    }

    /**
     * Returns "0" for a null or empty count and writes it back into the field, so a numeric parse
     * of the result has digits to read.
     */
    public String getLook_num() {
        if (TextUtils.isEmpty(look_num)) {
            look_num = "0";
        }
        return look_num;
    }

    public String getNum() {
        return num;
    }

    public String getProgress() {
        return progress;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public void setHold_coin(String hold_coin) {
        this.hold_coin = hold_coin;
    }

    public void setLook_num(String look_num) {
        this.look_num = look_num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }
}
