/*
 * measures foreground time: resume stamps the elapsed-realtime clock and pause reports the
 * milliseconds since that stamp as a "duration" event, so each pause must follow a resume to count
 */
package com.android.feature.data.manager;

import android.os.SystemClock;

import com.android.feature.stat.EventHelper;

import java.util.HashMap;
import java.util.Map;

public class LifecycleManager {
    private static final LifecycleManager instance = new LifecycleManager();
    /**
     * -1 means no resume is pending, so a pause without a prior resume reports nothing
     */
    private long resumedAt = -1;

    public static LifecycleManager getInstance() {
        return instance;
    }

    public void resume() {
        resumedAt = SystemClock.elapsedRealtime();
    }

    public void pause() {
        if (resumedAt < 0) return;
        Map<String, String> params = new HashMap<>();
        params.put("duration", String.valueOf(SystemClock.elapsedRealtime() - resumedAt)); // ms in the foreground
        // reset before reporting so a second pause in a row is ignored; e.g. resume at 1000 and
        // pause at 4500 report 3500 once
        resumedAt = -1;
        EventHelper.report("duration", params);
    }
}
