// Stand-in for the ad service's user limits (no ad network here): a daily number of unlock ads.
package lib.core.ad.user.manager;

import android.widget.Toast;

import lib.common.base.BaseApplication;
import lib.core.ad.platform.manager.AdLoader;

public class AdUserManager {
    public static final int DAILY_LIMIT = 5;
    private static final AdUserManager instance = new AdUserManager();

    public static AdUserManager getInstance() {
        return instance;
    }

    public boolean isLimited() {
        return AdLoader.getInstance().getPlayedToday() >= DAILY_LIMIT;
    }

    public void showLimitTips(int type) {
        Toast.makeText(BaseApplication.getContext(), "今日解锁次数已用完，请明天再来", Toast.LENGTH_SHORT).show();
    }
}
