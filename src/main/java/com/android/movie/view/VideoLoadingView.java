/*
 * A centered column of a spinner over white text for loading over video. The spinner starts
 * hidden, and start is the only method that shows it.
 */
package com.android.movie.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import lib.core.movie.utils.StringManager;

public class VideoLoadingView extends LinearLayout {
    public ProgressBar progressBar;
    public TextView textView;

    public VideoLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        progressBar = new ProgressBar(context);
        // Until start runs, the view shows only its empty text.
        progressBar.setVisibility(GONE);
        textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    // shows the spinning progress with the loading text
    public void start() {
        // The loading text is read from StringManager on each start, not once in the constructor.
        textView.setText(StringManager.getInstance().getStrings().getText_loading());
        progressBar.setVisibility(VISIBLE);
        setVisibility(VISIBLE);
    }
}
