/*
 * Binds Comment items to the comment row layout: nickname, time and content text plus a rounded
 * avatar.
 */
package com.android.movie.movie.adapter;

import android.os.Build;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import lib.common.base.util.AppUtils;
import lib.common.base.util.ImageLoader;
import lib.common.base.util.ScreenUtils;
import lib.common.base.view.RoundOutlineProvider;

import com.android.movie.movie.entity.Comment;
import com.ashamed.stall.grand.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class CommentAdapter extends BaseQuickAdapter<Comment, BaseViewHolder> {
    public CommentAdapter(@Nullable List<Comment> data) {
        super(R.layout.liao_item_comment_list, data);
    }

    @Override
    public void convert(BaseViewHolder holder, Comment comment) {
        // A null item leaves the row's views as they are.
        if (comment != null) {
            // The name and content pass through AppUtils formatters before display; the time
            // string is shown unchanged.
            holder.setText(R.id.item_chat_nickname, AppUtils.getInstance().formatName(comment.getName(), 1))
                    .setText(R.id.item_chat_time, comment.getTime())
                    .setText(R.id.item_chat_content, AppUtils.getInstance().formatContent(comment.getContent()));
            ImageView imageView = holder.getView(R.id.item_chat_avatar);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // The 4dp rounded outline is set only on API 21 and above, where outline providers
                // exist.
                imageView.setOutlineProvider(new RoundOutlineProvider(ScreenUtils.getInstance().dpToPx(4f)));
            }
            ImageLoader.getInstance().loadAvatar(imageView, comment.getAvatar());
        }
    }
}
