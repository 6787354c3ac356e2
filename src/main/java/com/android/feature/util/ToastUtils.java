/*
 * shows a short toast with the application context; null or empty text shows nothing
 */
package com.android.feature.util;

import android.text.TextUtils;
import android.widget.Toast;

import lib.common.base.BaseApplication;

public class ToastUtils {
    public static void show(String text) {
        if (TextUtils.isEmpty(text)) return;
        Toast.makeText(BaseApplication.getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
