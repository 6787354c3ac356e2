// Stand-in for the ad service's post config manager (no ad network here): the config's post, as if its ad had played.
package com.android.common.core.manager;

import com.android.com.platform.data.PostConfig;

import lib.common.ad.platform.manager.AdConfigManager;
import rx.Observable;

public class PostConfigManager {
    private static final PostConfigManager instance = new PostConfigManager();

    public static PostConfigManager getInstance() {
        return instance;
    }

    public Observable<PostConfig> getPostConfig(String tag, Object listener) {
        return Observable.just(AdConfigManager.getInstance().get(tag));
    }
}
