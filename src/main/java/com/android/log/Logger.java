/*
 * singleton that writes debug logs; a null message is logged as the text "null"
 */
package com.android.log;

import android.util.Log;

public class Logger {
    private static final Logger instance = new Logger();

    public static Logger getInstance() {
        return instance;
    }

    public void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
