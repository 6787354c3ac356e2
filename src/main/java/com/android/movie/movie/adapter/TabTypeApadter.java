/*
 * Binds Tabs to type chips: the label width grows with the name length, and the container
 * background follows the selection state.
 */
package com.android.movie.movie.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.android.media.comment.bean.Tabs;
import com.ashamed.stall.grand.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class TabTypeApadter extends BaseQuickAdapter<Tabs, BaseViewHolder> {

    public TabTypeApadter(@Nullable List<Tabs> data) {
        super(R.layout.liao_item_typs, data);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Tabs tabs) {
        // Stores the item on the row view so that code holding the view can read it back.
        baseViewHolder.itemView.setTag(tabs);
        TextView tv = baseViewHolder.getView(R.id.item_title);
        View item = baseViewHolder.getView(com.anythink.sdk.core.R.id.item);
        String name = tabs.getText();
        // A three-character name gets a width of 2 ems; a name of two characters or fewer, or an
        // empty or null name, gets 1 em.
        if (!TextUtils.isEmpty(name) && name.length() > 2) {
            tv.setEms(2);
        } else {
            tv.setEms(1);
        }
        tv.setText(name);
        item.setBackgroundResource(tabs.isSelected() ? R.drawable.liao_tab_type_selected : R.drawable.liao_tab_type_unselected);
    }


}
