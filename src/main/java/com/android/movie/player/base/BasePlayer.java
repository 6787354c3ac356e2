/*
 * frame that stacks a VideoView, a cover image over it and a title strip along the bottom, and
 * tracks playback with three flags: playing, paused and released. setDataResource opens a path and
 * may auto-start; startPlay marks this player as the manager's current one, reopens the path if it
 * was released and hides the cover. pause and resume act only from the matching state, and release
 * stops playback and brings the cover back. The deblocking listener is only stored here for
 * subclasses to call
 */
package com.android.movie.player.base;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.android.video.manager.VideoPlayerManager;

import lib.common.base.util.ImageLoader;

public class BasePlayer extends FrameLayout {
    public VideoView videoView;
    public ImageView coverView;
    public TextView titleView;
    public String path;
    public boolean playing;
    // paused by pause(), so resume() may start it again
    public boolean paused;
    // stopped by release(), so the path must be opened again
    public boolean released;
    public OnDeblockingListener deblockingListener;

    public interface OnDeblockingListener {
        void onRequestDeblocking();

        void onShowDeblocking(Boolean previewEnded);

        void onDeblocked();
    }

    public BasePlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        videoView = new VideoView(context);
        // added first, so the cover and title are drawn above the video
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        coverView = new ImageView(context);
        coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // the cover hides the video surface until startPlay makes it GONE
        addView(coverView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        // 12dp on every side; at density 3.0 that is 36 pixels
        int p = (int) (12 * getResources().getDisplayMetrics().density);
        titleView.setPadding(p, p, p, p);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void setCover(String url) {
        ImageLoader.getInstance().loadImage(coverView, url);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setDataResource(String path) {
        this.path = path;
        // an empty path is still stored, so startPlay refuses to play until a real one is set
        if (TextUtils.isEmpty(path)) {
            return;
        }
        videoView.setVideoPath(path);
        // a freshly opened path does not need reopening on the next start
        released = false;
        // auto-play comes from the shared VideoPlayerManager setting, not from this player
        if (VideoPlayerManager.getInstance().isAutoPlay()) {
            startPlay();
        }
    }

    public void startPlay() {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        // every start marks this player as the manager's current one
        VideoPlayerManager.getInstance().setCurrent(this);
        // after stopPlayback the VideoView has no source, so the path is set again before start
        if (released) {
            videoView.setVideoPath(path);
            released = false;
        }
        videoView.start();
        playing = true;
        paused = false;
        coverView.setVisibility(GONE);
    }

    public void pause() {
        // pausing a player that isn't playing does nothing, so paused stays false and resume won't
        // restart it
        if (playing) {
            videoView.pause();
            playing = false;
            paused = true;
        }
    }

    public void resume() {
        // only a player paused by pause() restarts; a released or never-started one needs
        // startPlay
        if (paused) {
            videoView.start();
            playing = true;
            paused = false;
        }
    }

    public void release() {
        videoView.stopPlayback();
        released = true;
        playing = false;
        // paused is cleared so resume can't start a stopped video
        paused = false;
        coverView.setVisibility(VISIBLE);
    }

    public void setOnDeblockingListener(OnDeblockingListener listener) {
        deblockingListener = listener;
    }
}
