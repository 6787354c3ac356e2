/*
 * text-only tab title for a pager title navigator that keeps the Tabs item it shows and restyles
 * itself on selection: bold, 18sp and red when selected, regular, 15sp and grey otherwise
 */
package com.android.media.comment.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.TextView;

import com.android.media.comment.bean.Tabs;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class TabView extends TextView implements IPagerTitleView {
    public Tabs tab;

    public TabView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        // 10dp side padding and half that top and bottom; at density 2.0 that is 20 and 10 pixels
        int p = (int) (10 * getResources().getDisplayMetrics().density);
        setPadding(p, p / 2, p, p / 2);
        // starts in the deselected style, so a tab looks unselected before the navigator reports
        // any state
        onDeselected(0, 0);
    }

    public void setTab(Tabs tab) {
        this.tab = tab;
        setText(tab.getText());
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTypeface(Typeface.DEFAULT_BOLD);
        setTextSize(18);
        setTextColor(0xFFE53935);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTypeface(Typeface.DEFAULT);
        setTextSize(15);
        setTextColor(0xFF999999);
    }
}
