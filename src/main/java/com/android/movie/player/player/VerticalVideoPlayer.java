/*
 * player for locked videos with a free preview. While playing, a ticker on the main thread checks
 * the position every 500 ms; once a locked video passes its mark, playback pauses, a dim lock
 * layer covers the player and the listener is asked for deblocking, once per video. A video counts
 * as unlocked only when its status is "1", and setting it unlocked hides the layer. A VIP user
 * starting a locked video gets onDeblocked and no playback. It also shows a total time label and
 * the barrage texts as one block of lines
 */
package com.android.movie.player.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.android.movie.movie.entity.Barrage;
import com.android.movie.player.base.BasePlayer;

import java.util.List;

import lib.common.base.util.UserManager;
import lib.core.movie.utils.NumberUtils;

public class VerticalVideoPlayer extends BasePlayer {
    /**
     * preview length in seconds as text; empty, unparsable or non-positive means no free preview,
     * so a locked video stops at the first check
     */
    public String mark;
    public String unlockedStatus;
    public TextView timeView;
    public TextView barrageView;
    public FrameLayout lockLayer;
    public Button unlockButton;
    /**
     * set when the preview limit is hit and passed to the unlock button's listener; reset for each
     * new video
     */
    public boolean previewEnded;
    /**
     * keeps onRequestDeblocking to one call per video; reset by setDataResource
     */
    public boolean deblockingRequested;
    public Handler handler = new Handler(Looper.getMainLooper());
    // checks the free preview every 500 ms while playing
    public Runnable ticker = new Runnable() {
        @Override
        public void run() {
            // stops rescheduling once playback stops
            if (playing) {
                checkPreview(videoView.getCurrentPosition());
                // checkPreview may have paused playback, so the flag is read again before the next
                // tick is scheduled
                if (playing) {
                    handler.postDelayed(this, 500);
                }
            }
        }
    };

    public VerticalVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        barrageView = new TextView(context);
        barrageView.setTextColor(0xCCFFFFFF);
        addView(barrageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL | Gravity.START));
        timeView = new TextView(context);
        timeView.setTextColor(0xFFFFFFFF);
        addView(timeView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        lockLayer = new FrameLayout(context);
        lockLayer.setBackgroundColor(0xCC000000);
        // clickable so taps on the layer don't reach the player beneath
        lockLayer.setClickable(true);
        lockLayer.setVisibility(GONE);
        unlockButton = new Button(context);
        unlockButton.setText("解锁观看");
        unlockButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deblockingListener != null) {
                    // null when there is no mark, otherwise the previewEnded flag
                    deblockingListener.onShowDeblocking(TextUtils.isEmpty(mark) ? null : Boolean.valueOf(previewEnded));
                }
            }
        });
        lockLayer.addView(unlockButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        addView(lockLayer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public void setTotalTime(String time) {
        timeView.setText(time);
    }

    public void setBarrages(List<Barrage> barrages) {
        StringBuilder text = new StringBuilder();
        if (barrages != null) {
            for (Barrage barrage : barrages) {
                // each entry goes on its own line, and trim drops the last newline
                text.append(barrage.getContent()).append('\n');
            }
        }
        barrageView.setText(text.toString().trim());
    }

    public void setUnlockedStatus(String status) {
        unlockedStatus = status;
        // only hides the layer; marking a video locked again does not show it, and the next
        // preview check is left to do that
        if (!isLocked()) {
            lockLayer.setVisibility(GONE);
        }
    }

    public boolean isLocked() {
        // any status other than "1", including null, counts as locked
        return !"1".equals(unlockedStatus);
    }

    // a new video gets a fresh preview
    @Override
    public void setDataResource(String path) {
        // reset before the base call, which may auto-start playback and so run the first preview
        // check
        previewEnded = false;
        deblockingRequested = false;
        lockLayer.setVisibility(GONE);
        super.setDataResource(path);
    }

    @Override
    public void startPlay() {
        // a VIP user is not played the locked video here; the listener is told it is deblocked and
        // the method returns
        if (isLocked() && UserManager.getInstance().isVip()) {
            if (deblockingListener != null) {
                deblockingListener.onDeblocked();
            }
            return;
        }
        super.startPlay();
        // the ticker starts only after the base start sets playing, since watch posts nothing
        // otherwise
        watch();
    }

    @Override
    public void resume() {
        super.resume();
        // the base resume only plays a paused video, so watch posts the ticker only if playback
        // really resumed
        watch();
    }

    // first check after the current message, so a status set right after startPlay counts
    public void watch() {
        // removing first keeps one ticker chain even when watch is called again
        handler.removeCallbacks(ticker);
        if (playing) {
            handler.post(ticker);
        }
    }

    // locked and past the mark seconds (or no mark): pause, show the lock layer, ask for progress once
    public void checkPreview(int positionMs) {
        // nothing to check for an unlocked video, or when the layer is already shown
        if (!isLocked() || lockLayer.getVisibility() == VISIBLE) {
            return;
        }
        // e.g. mark "15" locks at 15000 ms; at 14999 ms playback goes on
        double seconds = NumberUtils.getInstance().parseDouble(mark, 0);
        if (seconds > 0 && positionMs < seconds * 1000) {
            return;
        }
        // pauses the VideoView directly instead of through pause(), leaving paused false so resume
        // can't play past the limit
        videoView.pause();
        playing = false;
        paused = false;
        previewEnded = true;
        lockLayer.setVisibility(VISIBLE);
        if (!deblockingRequested && deblockingListener != null) {
            deblockingRequested = true;
            deblockingListener.onRequestDeblocking();
        }
    }
}
