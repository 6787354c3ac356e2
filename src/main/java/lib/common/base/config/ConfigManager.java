/*
 * Holds the app config parsed from JSON with Gson. getConfig loads it lazily, first from saved
 * preferences, then from config.json in the assets, and finally falls back to an empty bean, so it
 * never returns null. requestData fetches a fresh config for a scene and saves its raw JSON when
 * it parses. The listener gets the current config whether or not the request worked.
 */
package lib.common.base.config;

import android.text.TextUtils;

import com.android.media.comment.bean.AppConfigBean;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import lib.common.base.BaseApplication;
import lib.common.base.util.HttpUtils;
import lib.common.base.util.PreferencesUtils;

public class ConfigManager {
    public interface OnConfigListener {
        void onConfig(AppConfigBean config);
    }

    private static final String KEY_CONFIG = "config";
    private static final ConfigManager instance = new ConfigManager();
    public AppConfigBean config;

    public static ConfigManager getInstance() {
        return instance;
    }

    public AppConfigBean getConfig() {
        // Once config is set it is kept, and these sources are not read again; only requestData
        // replaces it.
        if (config == null) {
            config = parse(PreferencesUtils.getInstance().getString(KEY_CONFIG, null));
        }
        if (config == null) {
            try {
                InputStream in = BaseApplication.getContext().getAssets().open("config.json");
                // Any failure to open, read or parse the asset leads to the empty default below.
                config = parse(HttpUtils.readText(in));
            } catch (Exception ignored) {
            }
        }
        if (config == null) {
            config = new AppConfigBean();
        }
        return config;
    }

    public void requestData(String scene, final OnConfigListener l) {
        Map<String, String> params = new HashMap<>();
        params.put("scene", scene);
        HttpUtils.get("config", params, JsonElement.class, new HttpUtils.Callback<JsonElement>() {
            @Override
            public void onSuccess(JsonElement data) {
                // toString gives the data element back as JSON text, which is both parsed and
                // stored.
                String json = data == null ? null : data.toString();
                AppConfigBean fresh = parse(json);
                // A null or unparsable response keeps both the old config and its saved copy.
                if (fresh != null) {
                    PreferencesUtils.getInstance().putString(KEY_CONFIG, json);
                    config = fresh;
                }
                if (l != null) l.onConfig(getConfig());
            }

            @Override
            public void onError(int code, String msg) {
                // On error the listener still receives a config, taken from memory, preferences,
                // the asset or the default.
                if (l != null) l.onConfig(getConfig());
            }
        });
    }

    private static AppConfigBean parse(String json) {
        // Null or empty text and Gson failures both give null, which callers treat as missing.
        if (TextUtils.isEmpty(json)) return null;
        try {
            return new Gson().fromJson(json, AppConfigBean.class);
        } catch (Exception e) {
            return null;
        }
    }
}
