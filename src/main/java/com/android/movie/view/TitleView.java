/*
 * A horizontal title bar with a "<" back label and a title that fills the remaining width. Both
 * have 12dp padding and share one text color, black by default. Tapping back finishes the Activity
 * that hosts the bar.
 */
package com.android.movie.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TitleView extends LinearLayout {
    public TextView backView;
    public TextView titleView;

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 12dp in whole pixels, truncated: at density 2.75 this gives 33.
        int p = (int) (12 * getResources().getDisplayMetrics().density);
        backView = new TextView(context);
        backView.setText("<");
        backView.setTextSize(20);
        backView.setPadding(p, p, p, p);
        backView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Context c = getContext();
                // The view's context may be a ContextWrapper around the Activity, so wrappers are
                // unwrapped until an Activity appears; a chain with no Activity finishes nothing.
                while (!(c instanceof Activity) && c instanceof ContextWrapper) {
                    c = ((ContextWrapper) c).getBaseContext();
                }
                if (c instanceof Activity) {
                    ((Activity) c).finish();
                }
            }
        });
        titleView = new TextView(context);
        titleView.setTextSize(18);
        titleView.setGravity(Gravity.CENTER);
        titleView.setPadding(p, p, p, p);
        addView(backView);
        // Width 0 with weight 1 gives the title all the space the back label leaves.
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        setTitleColor(Color.BLACK);
    }

    public void setTitleColor(int color) {
        titleView.setTextColor(color);
        backView.setTextColor(color);
    }

    public void hideBackButton() {
        backView.setVisibility(GONE);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }
}
