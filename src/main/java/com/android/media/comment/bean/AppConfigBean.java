/*
 * Holds one configuration snapshot: strings, string lists, lists of Tabs and nested config
 * objects, all in public fields. Most accessors store and return values unchanged. The one
 * exception is getSwitch_package_40200, which replaces an empty or null value with "0" before
 * returning it. The twelve string fields near the end have getters but no setters, so they are
 * filled only by assigning the public fields. Nothing here validates or cross-checks fields, so
 * callers must expect null in every field that has no default.
 */
package com.android.media.comment.bean;

import android.text.TextUtils;

import com.android.com.platform.data.PostConfigs;
import com.android.com.platform.data.Tips;
import com.android.media.shortvideo.bean.AnchorAvatar;
import com.android.media.window.GlobalConfig;

import java.util.List;

public class AppConfigBean {

    /**
     * Nested config objects are held by reference and start null. Each getter returns that same
     * object, so changes made through it change this config too.
     */
    public PostConfigs ad_code_config;
    /**
     * The list is stored and returned as the same reference, never copied. It is null until
     * assigned, not empty.
     */
    public List<String> black_package;
    public GlobalConfig cpl_ad;
    public SuperDeblocking deblocking;
    public ImageBlur default_image_config;
    public String delayed_show_vip;
    public String game_url;
    public ImageConfig img_config;
    public String is_majia;
    public String is_youxun;
    public String open_imge;
    public AnchorAvatar pic_time_config;
    /**
     * progress_finish and progress_second hold decimal text, "1.0" and "2.0", not numbers. Any
     * parsing, and any handling of text that will not parse, falls to the caller.
     */
    public String progress_finish = "1.0";
    public String progress_second = "2.0";
    /**
     * show_index starts as the text "0". Calling setShow_index with null removes that default,
     * since the setter stores whatever it is given.
     */
    public String show_index = "0";
    public String switch_package_40200;
    /**
     * tabs and video_category share the Tabs element type but are separate fields. Each is null
     * until set, and neither is copied on get or set.
     */
    public List<Tabs> tabs;
    public String unlock_jump;
    public Tips video_ad_popup;
    public List<Tabs> video_category;
    public CoustomConfig youxun_dingzhi_config;

    public PostConfigs getAd_code_config() {
        return ad_code_config;
    }

    public List<String> getBlack_package() {
        return black_package;
    }



    public GlobalConfig getCpl_ad() {
        return cpl_ad;
    }

    public SuperDeblocking getDeblocking() {
        return deblocking;
    }

    public ImageBlur getDefault_image_config() {
        return default_image_config;
    }

    public String getDelayed_show_vip() {
        return delayed_show_vip;
    }

    public String getGame_url() {
        return game_url;
    }

    public ImageConfig getImg_config() {
        return img_config;
    }

    public String getIs_majia() {
        return is_majia;
    }

    public String getIs_youxun() {
        return is_youxun;
    }

    public String getOpen_imge() {
        return open_imge;
    }

    public AnchorAvatar getPic_time_config() {
        return pic_time_config;
    }

    public String getProgress_finish() {
        return progress_finish;
    }

    public String getProgress_second() {
        return progress_second;
    }

    public String getShow_index() {
        return show_index;
    }

    /**
     * Defaults the value on read: if the field is null or empty, it is overwritten with "0" and
     * that is returned, so this getter writes to the object. Example: after
     * setSwitch_package_40200(""), the first call stores and returns "0"; reading the public field
     * before any such call still yields "".
     */
    public String getSwitch_package_40200() {

        if (TextUtils.isEmpty(switch_package_40200)) {
            switch_package_40200 = "0";
        }
        return switch_package_40200;
    }

    public List<Tabs> getTabs() {
        return tabs;
    }

    public String getUnlock_jump() {
        return unlock_jump;
    }

    public Tips getVideo_ad_popup() {
        return video_ad_popup;
    }

    public List<Tabs> getVideo_category() {
        return video_category;
    }

    public CoustomConfig getYouxun_dingzhi_config() {
        return youxun_dingzhi_config;
    }

    public void setAd_code_config(PostConfigs ad_code_config) {
        this.ad_code_config = ad_code_config;
    }

    public void setBlack_package(List<String> black_package) {
        this.black_package = black_package;
    }



    public void setCpl_ad(GlobalConfig cpl_ad) {
        this.cpl_ad = cpl_ad;
    }

    public void setDeblocking(SuperDeblocking deblocking) {
        this.deblocking = deblocking;
    }

    public void setDefault_image_config(ImageBlur default_image_config) {
        this.default_image_config = default_image_config;
    }

    public void setDelayed_show_vip(String delayed_show_vip) {
        this.delayed_show_vip = delayed_show_vip;
    }

    public void setGame_url(String game_url) {
        this.game_url = game_url;
    }

    public void setImg_config(ImageConfig img_config) {
        this.img_config = img_config;
    }

    public void setIs_majia(String is_majia) {
        this.is_majia = is_majia;
    }

    public void setIs_youxun(String is_youxun) {
        this.is_youxun = is_youxun;
    }

    public void setOpen_imge(String open_imge) {
        this.open_imge = open_imge;
    }

    public void setPic_time_config(AnchorAvatar pic_time_config) {
        this.pic_time_config = pic_time_config;
    }

    public void setProgress_finish(String progress_finish) {
        this.progress_finish = progress_finish;
    }

    public void setProgress_second(String progress_second) {
        this.progress_second = progress_second;
    }

    public void setShow_index(String show_index) {
        this.show_index = show_index;
    }

    public void setSwitch_package_40200(String switch_package_40200) {
        this.switch_package_40200 = switch_package_40200;
    }

    public void setTabs(List<Tabs> tabs) {
        this.tabs = tabs;
    }

    public void setUnlock_jump(String unlock_jump) {
        this.unlock_jump = unlock_jump;
    }

    public void setVideo_ad_popup(Tips video_ad_popup) {
        this.video_ad_popup = video_ad_popup;
    }

    public void setVideo_category(List<Tabs> video_category) {
        this.video_category = video_category;
    }

    public void setYouxun_dingzhi_config(CoustomConfig youxun_dingzhi_config) {
        this.youxun_dingzhi_config = youxun_dingzhi_config;
    }

    /**
     * These twelve strings have getters only. Set them by assigning the public field, and expect
     * null until that happens.
     */
    public String video_guide;
    public String video_player_back;
    public String close_reward;
    public String main_enter;
    public String movie_today_remove;
    public String movie_vip;
    public String movie_vip_play;
    public String movie_inavil;
    public String movie_locker_tips;
    public String text_loading;
    public String movie_loading;
    public String movie_error;

    public String getVideo_guide() {
        return video_guide;
    }

    public String getVideo_player_back() {
        return video_player_back;
    }

    public String getClose_reward() {
        return close_reward;
    }

    public String getMain_enter() {
        return main_enter;
    }

    public String getMovie_today_remove() {
        return movie_today_remove;
    }

    public String getMovie_vip() {
        return movie_vip;
    }

    public String getMovie_vip_play() {
        return movie_vip_play;
    }

    public String getMovie_inavil() {
        return movie_inavil;
    }

    public String getMovie_locker_tips() {
        return movie_locker_tips;
    }

    public String getText_loading() {
        return text_loading;
    }

    public String getMovie_loading() {
        return movie_loading;
    }

    public String getMovie_error() {
        return movie_error;
    }
}
