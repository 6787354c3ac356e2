/*
 * Callbacks for leaving and settling on a page, each flagging the last item.
 */
package com.android.video.listener;

import android.view.View;

public interface OnViewPagerListener {
    void onPageRelease(int position, View view, boolean isBottom);

    void onPageSelected(int position, View view, boolean isBottom);
}
