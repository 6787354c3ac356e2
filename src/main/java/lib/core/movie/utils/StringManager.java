/*
 * Hands out the app's texts through one shared instance, which returns whatever config object
 * ConfigManager holds at the time of each call.
 */
package lib.core.movie.utils;

import com.android.media.comment.bean.AppConfigBean;

import lib.common.base.config.ConfigManager;

public class StringManager {
    private static final StringManager instance = new StringManager();

    public static StringManager getInstance() {
        return instance;
    }

    // the texts live in the config
    public AppConfigBean getStrings() {
        return ConfigManager.getInstance().getConfig();
    }
}
