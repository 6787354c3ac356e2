/*
 * Plays one video with its description, comments and danmaku, and gates full playback behind an
 * unlock flow. The intent's id starts a presenter request for details, and showAnchorDetails then
 * fills the player, text and comment list. When the player asks for unlock progress, the reply
 * either unlocks at once (progress 1 or more) or opens a progress dialog whose finish also
 * unlocks. The player can also ask for a dialog offering an ad, and a delivered ad code triggers
 * unlockByAd. anchorDetails and deblockingRequested are the shared state, reset on each new intent
 * so a reused activity starts over.
 */
package com.android.movie.movie.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import rx.functions.Action1;

import lib.common.ad.platform.constant.AdConstants;
import lib.common.ad.platform.manager.AdConfigManager;
import lib.core.ad.platform.manager.AdLoader;
import lib.core.ad.user.manager.AdUserManager;
import com.android.log.Logger;
import lib.core.movie.base.BaseView;
import lib.common.base.config.ConfigManager;
import com.android.video.manager.VideoPlayerManager;
import lib.core.movie.mvp.presenter.MoviePresenter;
import lib.core.movie.mvp.view.MovieView;
import lib.core.movie.utils.FormatUtils;
import lib.core.movie.utils.NumberUtils;
import lib.common.base.util.ScreenUtils;
import lib.core.movie.utils.StringManager;

import com.android.com.platform.data.PostConfig;
import com.android.com.platform.view.ExpressAdView;
import com.android.movie.base.BaseActivity;
import com.android.movie.base.BaseDialog;
import com.android.movie.h5.WebViewActivity;
import com.android.movie.movie.adapter.CommentAdapter;
import com.android.movie.movie.entity.AnchorDetails;
import com.android.movie.movie.entity.Deblocking;
import com.android.movie.movie.entity.Video;
import com.android.movie.movie.ui.dialog.DeblockingResource;
import com.android.movie.movie.ui.dialog.ProgressPosition;
import com.android.movie.player.base.BasePlayer;
import com.android.movie.player.player.VerticalVideoPlayer;
import com.android.movie.view.BackgroungBlurView;
import com.android.movie.view.LoadingView;
import com.android.movie.view.VideoLoadingView;
import com.ashamed.stall.grand.R;

import java.util.List;

public class VideoDetailsActivity extends BaseActivity<MoviePresenter> implements BaseView, MovieView {
    public VerticalVideoPlayer videoPlayer;                     //视频播放
    public CommentAdapter commentAdapter;                       //评论适配器
    /**
     * Set from each intent and read by the retry listener, so a retry always asks for the current
     * video.
     */
    public String videoId;
    /**
     * Sent with the id on every details request, retries included; null when the intent carries no
     * type.
     */
    public String videoType;
    public LoadingView loadingView;                             //加载
    /**
     * Non-null only while the dialog is shown; the dismiss listener clears it, and that is what
     * keeps a second dialog from opening.
     */
    public DeblockingResource deblockingResource;               //解锁资源
    /**
     * Null until the presenter delivers details; most handlers test it first and do nothing
     * without it.
     */
    public AnchorDetails anchorDetails;                         //视频详情（解锁、浏览）
    /**
     * Looked up lazily by updateBlurView on first use.
     */
    public BackgroungBlurView blurView;                         //弹窗高斯模糊
    /**
     * Set once the progress request is sent. Progress is requested at most once per video; a new
     * intent clears it with the previous video's details.
     */
    public boolean deblockingRequested = false;

    /**
     * Does nothing before details arrive. Over the ad limit it shows the limit tip and stops;
     * otherwise it loads the unlock ad and asks the presenter to unlock this video only when the
     * reply carries a non-empty ad code. A reply without a code leaves the video locked with no
     * message.
     */
    public final void requestUnlockAd() {
        if (anchorDetails != null) {
            if (AdUserManager.getInstance().isLimited()) {
                AdUserManager.getInstance().showLimitTips(1);
                return;
            }
            AdLoader.getInstance().loadAd(AdConstants.UNLOCK_AD_SOURCE, AdConstants.UNLOCK_AD_TYPE, 1, null).subscribe(new Action1<PostConfig>() {
                @Override
                public void call(PostConfig response) {
                    if (response != null && !TextUtils.isEmpty(response.getAd_code()) && presenter != null) {
                        presenter.unlockByAd(anchorDetails.getId());
                    }
                }
            });
        }
    }

    /**
     * Ignored while a dialog is already showing, so at most one is open. A null previewEnded
     * selects the movie_today_remove string, true selects movie_vip and false selects
     * movie_vip_play.
     */
    public final void openDeblockingDialog(Boolean previewEnded) {
        if (deblockingResource == null) {
            DeblockingResource resource = DeblockingResource.create(this);
            String message;
            if (previewEnded == null) {
                message = StringManager.getInstance().getStrings().getMovie_today_remove();
            } else {
                message = previewEnded ? StringManager.getInstance().getStrings().getMovie_vip() : StringManager.getInstance().getStrings().getMovie_vip_play();
            }

            resource.setContent(message);
            resource.setOnWatchAdListener(new DeblockingResource.OnWatchAdListener() {
                @Override
                public void onWatchAd() {
                    requestUnlockAd();
                }
            });
            // Stored before show() so any later call sees the guard set while the dialog is up.
            deblockingResource = resource;
            resource.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    deblockingResource = null;
                }
            });
            deblockingResource.show();
        }
    }

    /**
     * Releases the player and marks the cached details unlocked, which stops the comment input
     * from showing the lock tip. When the config flag is_youxun is "1" it opens the configured
     * unlock_jump page in a web view, or toasts the unavailable text if none is set; any other
     * value shows and starts the video loading view instead.
     */
    public final void unlockVideo() {
        if (videoPlayer != null) {
            videoPlayer.release();
        }
        if (anchorDetails != null) {
            anchorDetails.setUnlocked("1");
        }
        if ("1".equals(ConfigManager.getInstance().getConfig().getIs_youxun())) {
            String url = ConfigManager.getInstance().getConfig().getUnlock_jump();
            if (!TextUtils.isEmpty(url)) {
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("url", url);
                startActivity(intent);
            } else {
                Toast.makeText(getApplicationContext(), StringManager.getInstance().getStrings().getMovie_inavil(), Toast.LENGTH_SHORT).show();
            }
        } else {
            VideoLoadingView videoLoadingView = findViewById(R.id.video_loading);
            videoLoadingView.setVisibility(View.VISIBLE);
            videoLoadingView.start();
        }
    }

    /**
     * Shared by onCreate and onNewIntent. Cover, title and any direct path reach the player first,
     * and a missing id toasts and finishes. Otherwise it wires the retry listener, clears the
     * previous video's details and progress flag, and builds a new presenter attached to this view
     * before requesting details.
     */
    public final void bindIntentData(Intent intent) {
        videoId = intent.getStringExtra("id");
        videoType = intent.getStringExtra("type");
        String cover = intent.getStringExtra("cover");
        String path = intent.getStringExtra("path");
        String title = intent.getStringExtra("title");
        if (videoPlayer != null) {
            videoPlayer.setCover(cover);
            videoPlayer.setTitle(title);
            if (!TextUtils.isEmpty(path)) {
                videoPlayer.setDataResource(path);
            }
        }
        if (TextUtils.isEmpty(videoId)) {
            Toast.makeText(this, "ID为空", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            loadingView = findViewById(R.id.loading);
            loadingView.setRefreshListener(new LoadingView.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    if (presenter != null) {
                        presenter.getAnchorDetails(videoId, videoType);
                    }
                }
            });
            // Cleared before the request so showLoading shows the spinner again and the input
            // click treats the new video as locked until its details arrive.
            anchorDetails = null;
            deblockingRequested = false;
            (presenter = new MoviePresenter()).attachView(this);
            presenter.getAnchorDetails(videoId, videoType);
        }
    }

    /**
     * Blurs or clears the blur view over the root view, finding the blur view on the first call.
     */
    public final void updateBlurView(boolean blur) {
        if (blurView == null) {
            blurView = findViewById(R.id.blurView);
        }
        blurView.setBlur(blur, findViewById(R.id.view_root));
    }

    @Override
    public void initViews() {
        // 16:9 video area based on the screen width
        int height = ScreenUtils.getInstance().getScreenWidth() / 16 * 9;
        View statusBar = findViewById(R.id.status_view);
        ViewGroup.LayoutParams params = statusBar.getLayoutParams();
        // onCreate makes the status bar translucent, so this spacer is sized to the status bar
        // height to keep content from starting under it.
        params.height = ScreenUtils.getInstance().getStatusBarHeight(this);
        videoPlayer = findViewById(R.id.video_player);
        View videoContainer = findViewById(R.id.video_container);
        // Integer division runs first: a 1080 px wide screen gives 1080 / 16 = 67, times 9 = 603
        // px, a little under the exact 607.5.
        videoContainer.getLayoutParams().height = height;
        videoPlayer.setOnDeblockingListener(new BasePlayer.OnDeblockingListener() {
            @Override
            public void onRequestDeblocking() {
                // Requests progress at most once per loaded video. Without details there is no id,
                // so the request is skipped and the flag stays false, letting a later call try
                // again.
                if (!deblockingRequested) {
                    if (presenter != null) {
                        if (anchorDetails != null) {
                            deblockingRequested = true;
                            presenter.getDeblocking(anchorDetails.getId());
                        }
                    }
                }
            }

            @Override
            public void onShowDeblocking(Boolean previewEnded) {
                openDeblockingDialog(previewEnded);
            }

            @Override
            public void onDeblocked() {
                unlockVideo();
            }
        });
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Starts with no comments; showAnchorDetails supplies the list.
        recyclerView.setAdapter(commentAdapter = new CommentAdapter(null));
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        findViewById(R.id.ll_input).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Missing details count as locked; a tap on an unlocked video does nothing here.
                if (anchorDetails == null || !"1".equals(anchorDetails.getUnlocked())) {
                    Toast.makeText(VideoDetailsActivity.this, StringManager.getInstance().getStrings().getMovie_locker_tips(), Toast.LENGTH_SHORT).show();
                }
            }
        });
        PostConfig postConfig = AdConfigManager.getInstance().getExpressConfig();
        ExpressAdView adView = findViewById(R.id.express_view);
        if (postConfig != null) {
            adView.setAdSource(postConfig.getAd_source());
            adView.setAdType(postConfig.getAd_type());
            // The ad width is the screen width in dp minus 32, e.g. 360 dp gives 328 dp.
            adView.setAdWidth(ScreenUtils.getInstance().getScreenWidthDp() - 32);
            adView.setAdPost(postConfig.getAd_code());
            // A failed load hides the view; with no express config the view keeps its layout state
            // untouched.
            if (!adView.loadAd()) {
                adView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        setStatusBarTranslucent(true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.liao_activity_video_center);
        // Autoplay is turned off in the shared player manager; playback starts when
        // showAnchorDetails calls startPlay.
        VideoPlayerManager.getInstance().setAutoPlay(false);
        bindIntentData(getIntent());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (videoPlayer != null) {
            videoPlayer.release();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Rebinds the new video into the same activity and player, resetting details and the
        // progress flag.
        bindIntentData(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoPlayer != null) {
            // Paired with resume in onResume so playback stops while the screen is hidden.
            videoPlayer.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (videoPlayer != null) {
            videoPlayer.resume();
        }
    }

    @Override
    public void showVideos(List<Video> data) {
    }

    @Override
    public void showAnchorDetails(AnchorDetails details) {
        if (!isFinishing()) {
            anchorDetails = details;
            if (loadingView != null) {
                loadingView.stopLoading();
                loadingView.setVisibility(View.GONE);
            }
            findViewById(R.id.content).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tv_desp)).setText(details.getDesc());
            if (commentAdapter != null) {
                commentAdapter.setList(details.getComment());
            }
            if (videoPlayer != null) {
                videoPlayer.setMark(details.getMark());
                videoPlayer.setDataResource(details.getMovie());
                videoPlayer.setTotalTime(details.getTotalTime());
                videoPlayer.startPlay();
                videoPlayer.setBarrages(details.getBarrage());
                videoPlayer.setUnlockedStatus(details.getUnlocked());
            }
            Logger.getInstance().d("VideoDetailsActivity", "showDetails:");
        }
    }

    @Override
    public void showDeblockingSuccess(Deblocking deblocking) {
        if (!isFinishing()) {
            if (anchorDetails != null) {
                String progress = FormatUtils.getInstance().formatProgress(deblocking.getProgress());
                double p = NumberUtils.getInstance().parseDouble(progress, 0);
                if (p >= 1) {
                    unlockVideo();
                } else {
                    ProgressPosition position = ProgressPosition.create(this);
                    position.setVideoId(anchorDetails.getId());
                    position.setOnFinishListener(new ProgressPosition.OnFinishListener() {

                        @Override
                        public void onFinish() {
                            unlockVideo();
                        }
                    });
                    position.setOnBlurListener(new BaseDialog.OnBlurListener() {
                        @Override
                        public void onBlur(boolean blur) {
                            updateBlurView(blur);
                        }
                    });
                    // getLook_num yields "0" for a missing count, so the last argument is true
                    // both for no count and for a count of 0 or 1.
                    int look = NumberUtils.getInstance().parseInt(deblocking.getLook_num());
                    position.showProgress(progress, deblocking.getCoin(), look <= 1);
                }
            }
        }
    }

    @Override
    public void showError(int code, String message) {
        // Shows the message in the loading view; for code 4001 the loading view is then stopped
        // and hidden, leaving any content already visible.
        if (!isFinishing()) {
            if (loadingView != null) {
                loadingView.showError(message);
            }
            if (4001 == code) {
                if (loadingView != null) {
                    loadingView.stopLoading();
                    loadingView.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void showLoading() {
        if (loadingView != null) {
            // Loading is shown only before the video's details arrive, so later requests don't cover
            // loaded content.
            if (anchorDetails == null) {
                loadingView.setVisibility(View.VISIBLE);
                loadingView.startLoading();
            }
        }
    }
}
