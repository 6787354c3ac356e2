/*
 * singleton whose start call posts a task to the main thread's looper that, after the given delay,
 * reports a "start" stat event with no extra parameters
 */
package com.android.common.core.manager;

import android.os.Handler;
import android.os.Looper;

import com.android.feature.stat.EventHelper;

public class StartupManager {
    private static final StartupManager instance = new StartupManager();

    public static StartupManager getInstance() {
        return instance;
    }

    public void start(long delayMs) {
        // each call posts its own task, so calling start twice reports twice
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                EventHelper.report("start", null);
            }
        }, delayMs);
    }
}
