/*
 * Shows a loading screen and, two seconds later, switches the label and loading view to the
 * unavailable and error messages unless the activity is already finishing. The close and refresh
 * buttons both end the activity. The delayed task runs on a handler bound to the creating thread's
 * looper, and onDestroy drops every pending callback on it so the task does not run against a
 * destroyed screen.
 */
package com.android.movie.movie.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import lib.core.movie.utils.StringManager;

import com.android.movie.base.BaseActivity;
import com.android.movie.view.LoadingView;
import com.ashamed.stall.grand.R;

public class MovieDetailsActivity extends BaseActivity {
    public LoadingView loadingView;
    public Handler timeoutHandler;

    @Override
    public void initViews() {
        View.OnClickListener listener = new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                finish();
            }
        };
        findViewById(R.id.btn_close).setOnClickListener(listener);
        // Refresh shares the close listener, so it finishes the screen instead of reloading.
        findViewById(R.id.btn_refresh).setOnClickListener(listener);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.liao_movie_details_activity);
        ((TextView) findViewById(R.id.tv_loading)).setText(StringManager.getInstance().getStrings().getText_loading());
        loadingView = findViewById(R.id.view_loading);
        loadingView.showLoading(StringManager.getInstance().getStrings().getMovie_loading());
        loadingView.setTextColor(Color.parseColor("#333333"));
        // onCreate runs on the UI thread, so this handler posts to the main looper and the delayed
        // Runnable may touch views directly.
        timeoutHandler = new Handler(Looper.myLooper());
        timeoutHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The timeout can fire after finish() but before onDestroy clears the handler, so
                // views are left alone once finishing.
                if (!isFinishing()) {
                    ((TextView) findViewById(R.id.tv_loading)).setText(StringManager.getInstance().getStrings().getMovie_inavil());
                    if (loadingView != null) {
                        loadingView.showError(StringManager.getInstance().getStrings().getMovie_error());
                    }
                }
            }
        }, 2000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timeoutHandler != null) {
            // A null token removes every pending callback and message on this handler, including
            // the timeout Runnable.
            timeoutHandler.removeCallbacksAndMessages(null);
            timeoutHandler.removeMessages(0);
        }
    }
}
