/*
 * loads one page of videos of a given type from the "videos" endpoint and hands the result to the
 * attached VideoListView. The loading flag is set before the request and cleared in both
 * callbacks, so callers can poll isLoading to avoid overlapping loads. With no view attached the
 * request still runs and its result is dropped
 */
package com.android.feature.video.presenter;

import com.android.feature.video.view.VideoListView;
import com.android.media.comment.bean.VideoInfo;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lib.common.base.util.HttpUtils;

public class VideoPresenter {
    private VideoListView view;
    private boolean loading;

    public void attachView(VideoListView view) {
        this.view = view;
    }

    public boolean isLoading() {
        return loading;
    }

    public void loadVideos(final String type, int page, String uid, boolean showLoading) {
        loading = true;
        // the loading indicator is optional; a background refresh can pass false and still get the
        // list and complete calls
        if (showLoading && view != null) view.showLoading("video", "");
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        params.put("page", String.valueOf(page));
        params.put("uid", uid); // null values are left out of the query
        HttpUtils.get("videos", params, new TypeToken<List<VideoInfo>>() {}.getType(), new HttpUtils.Callback<List<VideoInfo>>() {
            @Override
            public void onSuccess(List<VideoInfo> data) {
                loading = false;
                if (view == null) return;
                // a null body becomes an empty list, so the view never receives null
                view.showVideoList(data == null ? new ArrayList<VideoInfo>() : data);
                view.complete("");
            }

            @Override
            public void onError(int code, String msg) {
                loading = false;
                if (view == null) return;
                // the error is tagged with the requested type, so the view can tell which list
                // failed
                view.showError(type, code, msg);
                // complete always gets a non-null string: empty on success, the error message or
                // empty on failure
                view.complete(msg == null ? "" : msg);
            }
        });
    }
}
