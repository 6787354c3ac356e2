/*
 * Binds Tabs to a segmented row whose background depends on each tab's position and selection
 * state.
 */
package com.android.movie.movie.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.android.media.comment.bean.Tabs;
import com.ashamed.stall.grand.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class TabTagApadter extends BaseQuickAdapter<Tabs, BaseViewHolder> {

    public TabTagApadter(@Nullable List<Tabs> data) {
        super(R.layout.liao_item_tag, data);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Tabs tabs) {
        // Stores the item on the row view so that code holding the view can read it back.
        baseViewHolder.itemView.setTag(tabs);
        TextView tv = baseViewHolder.getView(R.id.item_title);
        tv.setText(tabs.getText());
        // null means a middle tab, so three tabs get left, centre and right shapes. With a single
        // tab, position 0 matches the first check and gets the left shape.
        Boolean isLeftRight = null;
        if (baseViewHolder.getAdapterPosition() == 0) {
            isLeftRight = true;
        } else if (baseViewHolder.getAdapterPosition() == (this.getData().size() - 1)) {
            isLeftRight = false;
        }
        if (tabs.isSelected()) {
            tv.setBackgroundResource(isLeftRight == null ? R.drawable.liao_tab_centre_selected : isLeftRight ? R.drawable.liao_tab_left_selected : R.drawable.liao_tab_right_selected);
        } else {
            tv.setBackgroundResource(isLeftRight == null ? R.drawable.liao_tab_centre_unselected : isLeftRight ? R.drawable.liao_tab_left_unselected : R.drawable.liao_tab_right_unselected);
        }
    }

}
