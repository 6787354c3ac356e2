/*
 * A vertical linear layout manager that uses a PagerSnapHelper to page a RecyclerView one item at
 * a time and reports page changes to an OnViewPagerListener. The snap view is taken as the
 * selected page after the first layout and whenever scrolling goes idle. selectPage compares it
 * with currentPosition, so a change gives at most one release of the old page and one selection of
 * the new one.
 */
package com.android.player.widget;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.android.video.listener.OnViewPagerListener;

public class VideoPagerLayoutManager extends LinearLayoutManager {
    public PagerSnapHelper snapHelper = new PagerSnapHelper();
    public OnViewPagerListener listener;
    // the selected page, -1 until the first page is laid out
    public int currentPosition = -1;

    public VideoPagerLayoutManager(Context context) {
        super(context, VERTICAL, false);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // The snap helper needs the RecyclerView, which is only known once it is attached.
        snapHelper.attachToRecyclerView(view);
    }

    public void setOnViewPagerListener(OnViewPagerListener listener) {
        this.listener = listener;
    }

    // the next layout reports its first page again
    public void reset() {
        currentPosition = -1;
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        // Only while nothing is selected, such as on the first layout or after reset; later
        // layouts leave the selection to scrolling.
        if (currentPosition < 0 && getChildCount() > 0) {
            selectPage(snapHelper.findSnapView(this));
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            selectPage(snapHelper.findSnapView(this));
        }
    }

    public void selectPage(View view) {
        if (view == null) {
            return;
        }
        int position = getPosition(view);
        if (position == currentPosition) {
            return;
        }
        // isBottom marks the last adapter item: with 10 items that is position 9.
        int last = getItemCount() - 1;
        int old = currentPosition;
        currentPosition = position;
        if (listener != null) {
            if (old >= 0) {
                // findViewByPosition gives null if the old page is no longer laid out.
                listener.onPageRelease(old, findViewByPosition(old), old == last);
            }
            listener.onPageSelected(position, view, position == last);
        }
    }
}
