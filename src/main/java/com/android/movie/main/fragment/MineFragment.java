/*
 * Builds the profile page. initView sets up the white title bar, the settings buttons and the
 * version label. initData fills in the user's ID, nickname and rounded avatar from UserManager.
 * onVisible loads the stream and banner ads the first time the page becomes visible with an ad
 * slot in its layout. getLayoutId picks one of two layouts based on layoutVariant, and every view
 * lookup goes against whichever layout is in use.
 */
package com.android.movie.main.fragment;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import lib.common.ad.platform.manager.AdConfigManager;
import lib.common.base.util.AppUtils;
import lib.common.base.util.ImageLoader;
import lib.common.base.util.ScreenUtils;
import lib.common.base.util.UserManager;
import lib.common.base.view.RoundOutlineProvider;

import com.android.com.platform.data.PostConfig;
import com.android.com.platform.view.ExpressAdView;
import com.android.movie.base.BaseFragment;
import com.android.movie.view.TitleView;
import com.ashamed.stall.grand.R;

public class MineFragment extends BaseFragment {
    /**
     * The default of 0 selects liao_fragment_mine; any positive value selects liao_fragment_mine2.
     */
    public int layoutVariant = 0; // 用于控制布局的变量

    public ExpressAdView adBanner;

    @Override
    public void initData() {
        TextView idText = (TextView) findView(R.id.tv_id);
        // The ID gets a fixed "ID：" prefix, so user 1234 reads "ID：1234".
        idText.setText(String.format("ID：%s", UserManager.getInstance().getUserId()));
        TextView names = (TextView) findView(R.id.tv_name);
        names.setText(UserManager.getInstance().getNickname());
        ImageView imageView = (ImageView) findView(R.id.ic_avatar);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            // Outline providers exist only from API 21, so older devices skip the 8dp rounded
            // outline.
            imageView.setOutlineProvider(new RoundOutlineProvider(ScreenUtils.getInstance().dpToPx(8f)));
        }
        ImageLoader.getInstance().loadImage(imageView, UserManager.getInstance().getAvatar());
    }

    @Override
    public void initView() {
        TitleView title = (TitleView) findView(R.id.title_view);
        title.setTitleColor(Color.parseColor("#FFFFFF"));
        title.hideBackButton();
        title.setTitle("我的");
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.btn_version:
                        break;
                    case R.id.btn_cache:
                        break;
                }
            }
        };
        findView(R.id.btn_version).setOnClickListener(clickListener);
        findView(R.id.btn_cache).setOnClickListener(clickListener);
        TextView versionName = (TextView) findView(R.id.tv_version);
        // Prefixes the version name, so 1.2.0 shows as v1.2.0.
        versionName.setText("v" + AppUtils.getInstance().getVersionName());
    }

    @Override
    public int getLayoutId() {
        return layoutVariant > 0 ?  R.layout.liao_fragment_mine2 : R.layout.liao_fragment_mine;
    }
    @Override
    public void onVisible() {
        super.onVisible();
        // adBanner also acts as a loaded-once flag: once it is assigned, later visibility changes
        // skip the whole block. A layout without ad_banner never loads either ad.
        if (adBanner == null && findView(R.id.ad_banner) != null) {
            adBanner = (ExpressAdView) findView(R.id.ad_banner);
            PostConfig post = AdConfigManager.getInstance().getStreamConfig();
            ExpressAdView adStream = (ExpressAdView) findView(R.id.ad_stream);
            // Each ad view is configured and loaded only when its own config exists. A missing
            // stream config leaves the stream slot empty while the banner can still load.
            if (post != null) {
                adStream.setAdSource(post.getAd_source());
                adStream.setAdType(post.getAd_type());
                adStream.setAdWidth(ScreenUtils.getInstance().getAdWidth());
                adStream.setAdPost(post.getAd_code());
                adStream.loadAd();
            }
            PostConfig postConfig = AdConfigManager.getInstance().getBannerConfig();
            if (postConfig != null) {
                adBanner.setAdSource(postConfig.getAd_source());
                adBanner.setAdType(postConfig.getAd_type());
                adBanner.setAdWidth(ScreenUtils.getInstance().getAdWidth());
                adBanner.setAdPost(postConfig.getAd_code());
                adBanner.loadAd();
            }
        }
    }


}
