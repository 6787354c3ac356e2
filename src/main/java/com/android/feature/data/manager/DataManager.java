/*
 * singleton that loads the app's tabs in two asynchronous steps: first the app config is fetched,
 * then one fragment is built per config tab and both lists go to the caller. Only the listener
 * from the latest loadTabs call is delivered to, and release clears it so a result that arrives
 * after the caller is gone is dropped. updateVideo sends a video's scene and data type as a GET
 * and passes no callback, so its response is never read
 */
package com.android.feature.data.manager;

import androidx.fragment.app.Fragment;

import com.android.media.comment.bean.AppConfigBean;
import com.android.media.comment.bean.Tabs;
import com.android.media.shortvideo.bean.UpdateVideo;
import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lib.common.base.config.ConfigManager;
import lib.common.base.util.HttpUtils;
import lib.common.base.util.PageManager;

public class DataManager {
    public interface OnTabsLoadListener {
        void onTabsLoaded(List<Fragment> fragments, List<Tabs> tabs);
    }

    private static final DataManager instance = new DataManager();
    private OnTabsLoadListener listener;

    public static DataManager getInstance() {
        return instance;
    }

    public void loadTabs(final OnTabsLoadListener l) {
        // kept in the shared field so the identity check in the inner callback can tell this
        // request from a later one or from a release
        listener = l;
        ConfigManager.getInstance().requestData("0", new ConfigManager.OnConfigListener() {
            @Override
            public void onConfig(AppConfigBean config) {
                PageManager.getInstance().createFragments(config.getTabs(), new PageManager.OnFragmentsCreatedListener() {
                    @Override
                    public void onCreated(List<Fragment> fragments, List<Tabs> tabs) {
                        // ignored once released or replaced by a later request
                        if (l != null && listener == l) l.onTabsLoaded(fragments, tabs);
                    }
                });
            }
        });
    }

    public void release() {
        listener = null;
    }

    public void updateVideo(UpdateVideo video) {
        Map<String, String> params = new HashMap<>();
        params.put("scene", String.valueOf(video.getScene()));
        // a null data type is passed into the query map as it is
        params.put("data_type", video.getData_type());
        HttpUtils.get("video/update", params, JsonElement.class, null);
    }
}
