/*
 * String helpers: the app version name, masking a name after its first characters, trimming text,
 * and shortening large counts to units of ten thousand.
 */
package lib.common.base.util;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.Locale;

import lib.common.base.BaseApplication;

public class AppUtils {
    private static final AppUtils instance = new AppUtils();

    public static AppUtils getInstance() {
        return instance;
    }

    public String getVersionName() {
        Context c = BaseApplication.getContext();
        try {
            String name = c.getPackageManager().getPackageInfo(c.getPackageName(), 0).versionName;
            // A missing version name or package gives "" rather than null.
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public String formatName(String name, int keep) {
        if (name == null) return "";
        if (name.length() <= keep) return name;
        // keep is the number of leading characters left visible, and every later character becomes
        // '*': formatName("abcdef", 2) gives "ab****".
        StringBuilder sb = new StringBuilder(name.substring(0, keep));
        for (int i = keep; i < name.length(); i++) {
            sb.append('*');
        }
        return sb.toString();
    }

    public String formatContent(String text) {
        return text == null ? "" : text.trim();
    }

    public String formatNumber(String text, boolean format) {
        double n;
        try {
            n = Double.parseDouble(text.trim());
        } catch (Exception e) {
            return "0";
        }
        // With format off, or below 10000, the trimmed input comes back as typed; 12345 with
        // format on gives "1.2w". Null or non-numeric text gives "0".
        if (!format || n < 10000) return text.trim();
        return String.format(Locale.US, "%.1fw", n / 10000);
    }
}
