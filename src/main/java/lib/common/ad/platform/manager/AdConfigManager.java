/*
 * Looks up ad placement configs by name in the ad code section of the current app config, with
 * shortcuts for the stream, banner and express placements.
 */
package lib.common.ad.platform.manager;

import com.android.com.platform.data.PostConfig;
import com.android.com.platform.data.PostConfigs;

import lib.common.ad.platform.constant.AdConstants;
import lib.common.base.config.ConfigManager;

public class AdConfigManager {
    private static final AdConfigManager instance = new AdConfigManager();

    public static AdConfigManager getInstance() {
        return instance;
    }

    public PostConfig getStreamConfig() {
        return get(AdConstants.POST_STREAM);
    }

    public PostConfig getBannerConfig() {
        return get(AdConstants.POST_BANNER);
    }

    public PostConfig getExpressConfig() {
        return get(AdConstants.POST_EXPRESS);
    }

    // the config's post of that name, or null
    public PostConfig get(String post) {
        // getConfig never returns null, but its ad section may be absent, and then every lookup
        // gives null.
        PostConfigs configs = ConfigManager.getInstance().getConfig().getAd_code_config();
        return configs == null ? null : configs.get(post);
    }
}
