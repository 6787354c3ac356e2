/*
 * switches an activity's status bar icons between dark and light by setting or clearing one system
 * UI flag, keeping every other flag on the decor view
 */
package com.android.feature.util;

import android.app.Activity;
import android.os.Build;
import android.view.View;

public class StatusBarUtils {
    // light: dark status bar icons for a light background
    public static void setLightMode(boolean light, Activity activity) {
        // the light status bar flag exists only from API 23 (M), so older devices are left
        // unchanged
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return;
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
