// Stand-in for the ad service's reward-ad manager (no ad network here): there is never an ad to play.
package lib.common.ad.platform.manager;

import android.os.Handler;
import android.os.Looper;

public class RewardAdManager {
    private static final RewardAdManager instance = new RewardAdManager();
    public int shown;

    public static RewardAdManager getInstance() {
        return instance;
    }

    // no ad to play: no reward, answered on the main looper
    public void showRewardAd(String post, String scene, int count, final OnRewardListener listener) {
        shown++;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onReward(false);
                }
            });
        }
    }

    public interface OnRewardListener {
        void onReward(boolean rewarded);
    }
}
