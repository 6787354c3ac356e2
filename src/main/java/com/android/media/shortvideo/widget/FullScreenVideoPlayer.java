/*
 * player that binds one VideoInfo item and its list position to the base player's cover image,
 * title and video URL
 */
package com.android.media.shortvideo.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.android.media.comment.bean.VideoInfo;
import com.android.movie.player.base.BasePlayer;

public class FullScreenVideoPlayer extends BasePlayer {
    public VideoInfo video;
    public int position;

    public FullScreenVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideo(VideoInfo video, int position) {
        this.video = video;
        this.position = position;
        setCover(video.getCover_url());
        setTitle(video.getTitle());
        // set last; with auto-play on, the base class starts playback right here, so the video
        // must be non-null
        setDataResource(video.getUrl());
    }
}
