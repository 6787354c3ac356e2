package com.android.video.manager;

import com.android.movie.player.base.BasePlayer;

public class VideoPlayerManager {
    private static VideoPlayerManager instance;
    public BasePlayer current;
    // off: a pager starts the page it settles on, not each page it binds
    public boolean autoPlay = false;

    public static synchronized VideoPlayerManager getInstance() {
        if (instance == null) {
            instance = new VideoPlayerManager();
        }
        return instance;
    }

    // one player at a time: the previous one is stopped
    public void setCurrent(BasePlayer player) {
        if (current != null && current != player) {
            current.release();
        }
        current = player;
    }

    public void stop() {
        if (current != null) {
            current.release();
        }
    }

    public void pause() {
        if (current != null) {
            current.pause();
        }
    }

    public void resume() {
        if (current != null) {
            current.resume();
        }
    }

    public void release() {
        stop();
        current = null;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }
}
