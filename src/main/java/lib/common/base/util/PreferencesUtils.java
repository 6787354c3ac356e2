/*
 * Reads and writes ints and strings in a single private SharedPreferences file. Writes use apply,
 * so they take effect in memory at once and reach disk in the background.
 */
package lib.common.base.util;

import android.content.Context;
import android.content.SharedPreferences;

import lib.common.base.BaseApplication;

public class PreferencesUtils {
    private static final PreferencesUtils instance = new PreferencesUtils();

    public static PreferencesUtils getInstance() {
        return instance;
    }

    private SharedPreferences prefs() {
        // Fetched on every call from the application context, so BaseApplication.onCreate must
        // have run first.
        return BaseApplication.getContext().getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    public int getInt(String key, int def) {
        return prefs().getInt(key, def);
    }

    public void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public String getString(String key, String def) {
        return prefs().getString(key, def);
    }

    public void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }
}
