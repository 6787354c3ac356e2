/*
 * Formats a numeric progress string to two decimals and returns the input unchanged when it is
 * null or not a number.
 */
package lib.core.movie.utils;

import java.util.Locale;

public class FormatUtils {
    private static final FormatUtils instance = new FormatUtils();

    public static FormatUtils getInstance() {
        return instance;
    }

    public String formatProgress(String progress) {
        try {
            // "0.5" gives "0.50", and "1.234" gives "1.23".
            return String.format(Locale.US, "%.2f", Double.parseDouble(progress));
        } catch (Exception e) {
            return progress;
        }
    }
}
