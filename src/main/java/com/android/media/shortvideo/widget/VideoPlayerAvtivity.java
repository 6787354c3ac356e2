/*
 * A full-screen vertical video pager. It rebuilds a list of videos from a JSON string in the
 * launching intent and shows one video per RecyclerView page. When a page is selected, it stops
 * the shared VideoPlayerManager, starts that page's player and asks the presenter for the next
 * page once the last item is reached. The fields page, type and uid come from the intent and drive
 * every later load: showVideoList replaces the list for page 1 and appends otherwise, and
 * showError undoes the page step. Playback pauses and resumes with the activity and is released
 * only in finish, which also reports an UpdateVideo to DataManager.
 */
package com.android.media.shortvideo.widget;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.android.com.platform.data.PostConfig;
import com.android.common.core.constant.Constants;
import lib.common.base.config.ConfigManager;
import com.android.common.core.manager.PostConfigManager;
import lib.common.base.util.ScreenUtils;
import com.android.feature.data.manager.DataManager;
import com.android.feature.util.ToastUtils;
import com.android.feature.video.presenter.VideoPresenter;
import com.android.feature.video.view.VideoListView;
import com.android.movie.base.BaseActivity;
import com.android.media.comment.bean.VideoInfo;
import com.android.media.shortvideo.bean.UpdateVideo;
import com.android.player.widget.VideoPagerLayoutManager;
import com.android.video.listener.OnViewPagerListener;
import com.android.video.manager.VideoPlayerManager;
import com.ashamed.stall.grand.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import rx.functions.Action1;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class VideoPlayerAvtivity extends BaseActivity<VideoPresenter> implements VideoListView {

    /**
     * Position of the page on screen, taken from the "index" extra and overwritten on each page
     * selection.
     */
    public int currentIndex;
    /**
     * Passed unchanged to loadVideos; when non-empty, finish reports scene 1 instead of 0.
     */
    public String uid;
    public String type;
    /**
     * Last page number requested: starts from the "page" extra, is raised by loadNextPage, is
     * lowered by showError when above 1, and is compared with 1 in showVideoList.
     */
    public int page;
    public VideoPagerLayoutManager layoutManager;
    public VideoListAdapter adapter;

    @Override
    public void initViews() {
        String guide = ConfigManager.getInstance().getConfig().getVideo_guide();
        TextView tv_guide = findViewById(R.id.tv_guide);
        tv_guide.setText(guide);
        //状态栏高度设置
        View video_status_bar = findViewById(R.id.video_status_bar);
        // Sizes the placeholder view to the status bar height so content below it clears the bar
        // in the immersive window.
        ViewGroup.LayoutParams layoutParams = video_status_bar.getLayoutParams();
        layoutParams.height = ScreenUtils.getInstance().getStatusBarHeight(this);

        findViewById(R.id.video_btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String video_player_back = ConfigManager.getInstance().getConfig().getVideo_player_back();
                ToastUtils.show(video_player_back);

                // The activity finishes only when the PostConfig observable emits; the toast is
                // shown before the request in any case.
                PostConfigManager.getInstance().getPostConfig(Constants.VIDEO_PLAYER_BACK, null).subscribe(new Action1<PostConfig>() {
                    @Override
                    public void call(PostConfig postConfig) {
                        finish();
                    }
                });
            }
        });

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        layoutManager = new VideoPagerLayoutManager(this);
        layoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onPageRelease(int position, View view, boolean isBottom) {

            }

            @Override
            public void onPageSelected(int position, View view, boolean isBottom) {
                // Stops the previous page's video before the new one starts.
                VideoPlayerManager.getInstance().stop();
                currentIndex = position;
                // A page view without the player leaves playback stopped.
                if (view != null && view.findViewById(R.id.item_player) != null) {
                    FullScreenVideoPlayer player = view.findViewById(R.id.item_player);
                    player.startPlay();
                }

                // isBottom marks the last loaded item; repeated calls are filtered by the
                // presenter's isLoading check in loadNextPage.
                if (isBottom) { //底部时候加载更多
                    loadNextPage();
                }
            }
        });
        recyclerView.setLayoutManager(layoutManager);

        // Starts empty; items come from loadFromIntent and showVideoList.
        adapter = new VideoListAdapter(null);
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void initData() {
        // loadNextPage checks for a null presenter, so paging does nothing until this has run.
        presenter = new VideoPresenter();
        presenter.attachView(this);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        setImmersive(true);
        super.onCreate(savedInstanceState);
        // Keeps the screen awake while videos play.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_video_player);
        // Shares its loading path with onNewIntent, so a reused activity shows the new list the
        // same way.
        loadFromIntent(getIntent());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adapter != null) {
            adapter.setList(null);
        }

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        loadFromIntent(intent);
    }

    /**
     * Finishes the activity when the "json" extra is empty or no adapter exists. Example: index 3,
     * page 2 and a list of 10 videos fill the adapter with 10 items and scroll to item 3; reaching
     * the bottom then requests page 3.
     */
    public final void loadFromIntent(Intent intent) {
        String json = intent.getStringExtra("json");

        if(TextUtils.isEmpty(json) || adapter == null) {
            finish();
        } else {
            // Stops playback and resets the pager before the data is replaced, so nothing from the
            // old list keeps playing.
            VideoPlayerManager.getInstance().stop();
            if (layoutManager != null) {
                layoutManager.reset();
            }

            if (adapter != null) {
                currentIndex = intent.getIntExtra("index", 0);
                page = intent.getIntExtra("page", 0);
                type = intent.getStringExtra("type");
                uid = intent.getStringExtra("uid");
                Gson gson = new Gson();
                // The TypeToken subclass keeps the generic List<VideoInfo> type, which Gson needs
                // to build VideoInfo elements.
                List<VideoInfo> listVideos = gson.fromJson(json, new TypeToken<List<VideoInfo>>(){}.getType());
                adapter.setList(listVideos);
                if (layoutManager != null) {
                    // An offset of 0 puts the chosen item flush with the top, making it the page
                    // shown.
                    layoutManager.scrollToPositionWithOffset(currentIndex, 0);
                }
            }
        }

    }

    public class VideoListAdapter extends BaseQuickAdapter<VideoInfo, BaseViewHolder> implements LoadMoreModule {
        public VideoListAdapter(List<VideoInfo> data) {
            super(R.layout.item_video_player, data);
        }

        @Override
        public void convert(@NotNull BaseViewHolder holder, VideoInfo item) {
            if (item != null) {

                FullScreenVideoPlayer videoPlayer = holder.getView(R.id.item_player);
                // Passes the holder's adapter position along with the item.
                videoPlayer.setVideo(item, holder.getAdapterPosition());
            }
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Pauses the shared player while the activity is in the background; onResume resumes it.
        VideoPlayerManager.getInstance().pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        VideoPlayerManager.getInstance().resume();
    }

    @Override
    public void complete(String msg) {
    }

    public final void loadNextPage() {
        // Skipped while a request is in flight. The page is raised before the call, so
        // showVideoList sees the new number.
        if (presenter != null && !presenter.isLoading()) {
            ++page;
            presenter.loadVideos(type, page, uid, false);
        }
    }

    @Override
    public void showLoading(String loadType, String message) {
    }

    @Override
    public void showError(String errorType, int errorCode, String message) {
        // Undoes loadNextPage's step so the same page is retried: a failed page 3 sets page to 2,
        // and the next bottom reached asks for 3 again.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void showVideoList(List<VideoInfo> videoList) {
        if (adapter != null) {
            // Page 1 replaces the whole list; later pages append to it.
            if (1 == page) {
                adapter.setList(videoList);
            } else {
                adapter.addData(videoList);
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        // The player is released here rather than on page changes or pauses.
        VideoPlayerManager.getInstance().release(); //在返回的时候才销毁视频
        // Reported only when the adapter holds items; scene is 0 without a uid and 1 with one, and
        // type is sent as the data type.
        if (adapter != null && adapter.getData() != null && adapter.getData().size() > 0) {
            UpdateVideo updateVideo = new UpdateVideo();
            int scene = 0;
            if (!TextUtils.isEmpty(uid)) {
                scene = 1;
            }
            updateVideo.setScene(scene);
            updateVideo.setData_type(type);
            DataManager.getInstance().updateVideo(updateVideo);
        }
    }
}
