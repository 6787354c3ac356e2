/*
 * reports each package-added broadcast as an "install" stat event, carrying the added package's
 * name and this receiver's type number. Broadcasts with any other action, or with no data URI, are
 * dropped
 */
package com.android.com.task.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.android.feature.stat.EventHelper;

import java.util.HashMap;
import java.util.Map;

public class TaskReceiver extends BroadcastReceiver {
    private final int type;

    public TaskReceiver() {
        // the no-argument form reports type 0
        this(0);
    }

    public TaskReceiver(int type) {
        this.type = type;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction()) || intent.getData() == null) return;
        Map<String, String> params = new HashMap<>();
        // for a package URI the scheme-specific part is the bare package name
        params.put("package", intent.getData().getSchemeSpecificPart());
        params.put("type", String.valueOf(type));
        EventHelper.report("install", params);
    }
}
