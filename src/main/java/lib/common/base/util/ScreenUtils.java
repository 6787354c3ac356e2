/*
 * Screen measures taken from the application's display metrics, plus dp-to-pixel conversion and
 * the status bar height.
 */
package lib.common.base.util;

import android.content.Context;
import android.util.DisplayMetrics;

import lib.common.base.BaseApplication;

public class ScreenUtils {
    private static final ScreenUtils instance = new ScreenUtils();

    public static ScreenUtils getInstance() {
        return instance;
    }

    private DisplayMetrics metrics() {
        return BaseApplication.getContext().getResources().getDisplayMetrics();
    }

    public int getScreenWidth() {
        return metrics().widthPixels;
    }

    public int getScreenWidthDp() {
        DisplayMetrics dm = metrics();
        // Truncates: 1080 px at density 2.75 gives 392 dp.
        return (int) (dm.widthPixels / dm.density);
    }

    public int dpToPx(float dp) {
        // Adding 0.5 rounds to the nearest pixel: 10 dp at density 2.75 is 27.5, which gives 28.
        return (int) (dp * metrics().density + 0.5f);
    }

    public int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // 0 when the system defines no such dimension.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public int getAdWidth() {
        // The full screen width in dp, not in pixels.
        return getScreenWidthDp();
    }
}
