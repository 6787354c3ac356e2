// Stand-in for the ad service's post config manager (no ad network here): the config's post, as if its ad had played.
package com.android.common.core.manager;

import com.android.com.platform.data.PostConfig;
import com.android.com.platform.data.PostConfigs;

import lib.common.base.config.ConfigManager;
import rx.Observable;

public class PostConfigManager {
    private static final PostConfigManager instance = new PostConfigManager();

    public static PostConfigManager getInstance() {
        return instance;
    }

    public Observable<PostConfig> getPostConfig(String tag, Object listener) {
        PostConfigs posts = ConfigManager.getInstance().getConfig().getAd_code_config();
        return Observable.just(posts == null ? null : posts.get(tag));
    }
}
