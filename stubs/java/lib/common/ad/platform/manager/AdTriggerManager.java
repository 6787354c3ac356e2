// Stand-in for the ad service's trigger manager (no ad network here): the triggers are logged and counted.
package lib.common.ad.platform.manager;

import android.util.Log;

public class AdTriggerManager {
    private static final String TAG = "AdTriggerManager";
    private static final AdTriggerManager instance = new AdTriggerManager();
    public int pageChanges;
    public int mainCreated;

    public static AdTriggerManager getInstance() {
        return instance;
    }

    public void onPageChanged(double weight) {
        pageChanges++;
        Log.d(TAG, "page changed, weight " + weight);
    }

    public void onMainCreated(long delay) {
        mainCreated++;
        Log.d(TAG, "main created, delay " + delay);
    }
}
