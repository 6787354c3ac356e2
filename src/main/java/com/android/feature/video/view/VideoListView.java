/*
 * callbacks a video list screen implements so VideoPresenter can show loading, errors, results and
 * the end of each request
 */
package com.android.feature.video.view;

import com.android.media.comment.bean.VideoInfo;

import java.util.List;

public interface VideoListView {
    void showLoading(String loadType, String message);

    void showError(String errorType, int errorCode, String message);

    void showVideoList(List<VideoInfo> videoList);

    void complete(String msg);
}
