/*
 * A centered column with a spinner above a line of text, used to show loading, loading with a
 * message, or an error message. The error flag is set by showError and cleared by startLoading. It
 * decides whether a tap on the view retries, so only an error state reacts to clicks.
 */
package com.android.movie.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class LoadingView extends LinearLayout {
    public ProgressBar progressBar;
    public TextView textView;
    public OnRefreshListener refreshListener;
    public boolean error;

    public interface OnRefreshListener {
        void onRefresh();
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        progressBar = new ProgressBar(context);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // only an error state can be tapped to retry
                if (error && refreshListener != null) {
                    // startLoading clears error first, so more taps do nothing until showError is
                    // called again.
                    startLoading();
                    refreshListener.onRefresh();
                }
            }
        });
    }

    public void setRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void startLoading() {
        error = false;
        setVisibility(VISIBLE);
        progressBar.setVisibility(VISIBLE);
        textView.setVisibility(GONE);
    }

    /**
     * Hides only the spinner; the view's visibility, its text and the error flag stay as they
     * were.
     */
    public void stopLoading() {
        progressBar.setVisibility(GONE);
    }

    public void showLoading(String text) {
        // startLoading hides the text, so it is set and shown again afterwards.
        startLoading();
        textView.setText(text);
        textView.setVisibility(VISIBLE);
    }

    public void showError(String text) {
        // Taps now retry, as long as a refresh listener has been set.
        error = true;
        setVisibility(VISIBLE);
        progressBar.setVisibility(GONE);
        textView.setText(text);
        textView.setVisibility(VISIBLE);
    }

    public void setTextColor(int color) {
        textView.setTextColor(color);
    }
}
