/*
 * Groups two lists for a list header, banner entries and the videos for a paging carousel, each
 * behind a plain getter and setter with no default, so either list may be null.
 */
package com.android.movie.movie.entity;

import com.android.movie.entity.BannerInfo;

import java.util.List;

public class HeaderData {
    public List<BannerInfo> banner;        //Banner
    public List<Video> viwePager;          //轮播视频

    public List<BannerInfo> getBanner() {
        return banner;
    }

    public List<Video> getViwePager() {
        return viwePager;
    }

    public void setBanner(List<BannerInfo> banner) {
        this.banner = banner;
    }

    public void setViwePager(List<Video> viwePager) {
        this.viwePager = viwePager;
    }
}
