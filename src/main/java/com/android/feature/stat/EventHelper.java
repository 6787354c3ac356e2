/*
 * sends a stat event as a GET to the "stat" path, with the event name first and any extra params
 * after it in insertion order; no callback is given, so the response is ignored
 */
package com.android.feature.stat;

import com.google.gson.JsonElement;

import java.util.LinkedHashMap;
import java.util.Map;

import lib.common.base.util.HttpUtils;

public class EventHelper {
    public static void report(String event, Map<String, String> params) {
        Map<String, String> query = new LinkedHashMap<>();
        query.put("event", event);
        if (params != null) query.putAll(params);
        HttpUtils.get("stat", query, JsonElement.class, null);
    }
}
