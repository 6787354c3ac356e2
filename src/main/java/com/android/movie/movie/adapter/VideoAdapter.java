/*
 * Binds Video items to cards showing the title, view count, up count, a 16:9 cover and a lock
 * badge for non-VIP users.
 */
package com.android.movie.movie.adapter;

import android.os.Build;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import lib.common.base.util.AppUtils;
import lib.common.base.util.ImageLoader;
import lib.common.base.util.ScreenUtils;
import lib.common.base.util.UserManager;
import lib.common.base.view.RoundOutlineProvider;

import com.android.movie.movie.entity.Video;
import com.ashamed.stall.grand.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class VideoAdapter extends BaseQuickAdapter<Video, BaseViewHolder> {
    /**
     * Computed once per adapter: half of the screen width left after 40dp, scaled to 16:9. On a
     * 1080px screen where 40dp is 120px, (1080 − 120) / 2 = 480, and 480 / 16 × 9 = 270px.
     */
    public final int coverHeight;

    public VideoAdapter(@Nullable List<Video> data) {
        super(R.layout.liao_item_video_item, data);
        coverHeight = (int) (((ScreenUtils.getInstance().getScreenWidth() - ScreenUtils.getInstance().dpToPx(40f)) / 2) / (16f) * 9f);
    }

    @Override
    public void convert(BaseViewHolder helper, Video item) {
        helper.itemView.setTag(item);
        TextView tvName = helper.getView(R.id.tv_name);
        tvName.getPaint().setFakeBoldText(true);
        tvName.setText(item.getTitle());
        helper.setText(R.id.tv_look_num, AppUtils.getInstance().formatNumber(item.getLook_number(), true))
                .setText(R.id.tv_price_num, AppUtils.getInstance().formatNumber(item.getUp_number(), true));
        ImageView imageView = helper.getView(R.id.ic_cover);
        // The height is set on every bind, so recycled rows keep the same cover height.
        imageView.getLayoutParams().height = coverHeight;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            helper.getView(R.id.cover).setOutlineProvider(new RoundOutlineProvider(ScreenUtils.getInstance().dpToPx(6f)));
        }
        ImageView vipStatus = helper.getView(R.id.vip_status);
        // VIP users get resource 0, which clears the badge; everyone else sees the lock icon.
        vipStatus.setImageResource(UserManager.getInstance().isVip() ? 0 : R.mipmap.liao_ic_locker);
        ImageLoader.getInstance().loadImage(imageView, item.getImage());
    }
}
