// Stand-in for the ad service's express ad view (no ad network here): shows a plain "AD" placeholder box.
package com.android.com.platform.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class ExpressAdView extends FrameLayout {
    public String adSource;
    public String adType;
    public String adPost;
    public int adWidth; // dp
    public boolean loaded;

    public ExpressAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdSource(String adSource) {
        this.adSource = adSource;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public void setAdWidth(int adWidth) {
        this.adWidth = adWidth;
    }

    public void setAdPost(String adPost) {
        this.adPost = adPost;
    }

    // false without an ad code, else the placeholder box (once)
    public boolean loadAd() {
        if (TextUtils.isEmpty(adPost)) {
            return false;
        }
        if (!loaded) {
            float density = getResources().getDisplayMetrics().density;
            TextView box = new TextView(getContext());
            box.setText("AD");
            box.setGravity(Gravity.CENTER);
            box.setTextColor(Color.WHITE);
            box.setBackgroundColor(Color.GRAY);
            int width = adWidth > 0 ? (int) (adWidth * density) : LayoutParams.MATCH_PARENT;
            addView(box, new LayoutParams(width, (int) (60 * density), Gravity.CENTER_HORIZONTAL));
            loaded = true;
        }
        return true;
    }
}
