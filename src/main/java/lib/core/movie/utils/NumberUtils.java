/*
 * Parses numeric text leniently through one shared instance; parseInt goes through parseDouble,
 * and any parse failure yields a default instead of an exception.
 */
package lib.core.movie.utils;

public class NumberUtils {
    private static final NumberUtils instance = new NumberUtils();

    public static NumberUtils getInstance() {
        return instance;
    }

    public double parseDouble(String text, double def) {
        try {
            // Trimming first lets " 3.5 " parse; a null text throws inside the try and so also
            // returns def.
            return Double.parseDouble(text.trim());
        } catch (Exception e) {
            return def;
        }
    }

    public int parseInt(String text) {
        // The cast truncates toward zero, so "3.9" gives 3 and "-2.7" gives -2; values beyond int
        // range clamp, so "1e10" gives 2147483647, and unparseable text gives 0.
        return (int) parseDouble(text, 0);
    }
}
