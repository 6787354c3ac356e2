package com.android.media.comment.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import com.kwad.sdk.api.KsFeedAd;

/**
 * Row model for a list with several item types. getItemType is the override required by MultiItemEntity.
 */
public class BaseInfo implements MultiItemEntity {
    public static final int ITEM_TYPE_STREAM = 1;       //信息流 广告
    public static final int ITEM_TYPE_TOPON = 2;       //2 topon
    public static final int ITEM_TYPE_DEFAULT = 0;      //视频 默认
    public static final int ITEM_TYPE_UNKNOWN = 100;    //未知
    /**
     * An int field defaults to 0, so a row is ITEM_TYPE_DEFAULT unless set otherwise.
     */
    public int itemType;
    /**
     * Stays null unless set.
     */
    public KsFeedAd ksFeedAd;

    @Override
    public int getItemType() {
        return itemType;
    }

    public KsFeedAd getKsFeedAd() {
        return ksFeedAd;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setKsFeedAd(KsFeedAd ksFeedAd) {
        this.ksFeedAd = ksFeedAd;
    }
}
