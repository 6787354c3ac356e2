// Stand-in for the ad service's ad loader (no ad network here): counts one played unlock ad a call, answers the unlock post.
package lib.core.ad.platform.manager;

import com.android.com.platform.data.PostConfig;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import lib.common.ad.platform.constant.AdConstants;
import lib.common.ad.platform.manager.AdConfigManager;
import lib.common.base.util.PreferencesUtils;
import rx.Observable;

public class AdLoader {
    private static final AdLoader instance = new AdLoader();

    public static AdLoader getInstance() {
        return instance;
    }

    public Observable<PostConfig> loadAd(String source, String type, int count, Object listener) {
        PreferencesUtils.getInstance().putInt("ad_count", getPlayedToday() + 1);
        PreferencesUtils.getInstance().putString("ad_day", today());
        return Observable.just(AdConfigManager.getInstance().get(AdConstants.POST_UNLOCK));
    }

    // unlock ads played today (the count of an earlier day is void)
    public int getPlayedToday() {
        PreferencesUtils prefs = PreferencesUtils.getInstance();
        return today().equals(prefs.getString("ad_day", "")) ? prefs.getInt("ad_count", 0) : 0;
    }

    private static String today() {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }
}
