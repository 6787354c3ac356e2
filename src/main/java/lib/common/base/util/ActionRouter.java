/*
 * Opens a URL in WebViewActivity. It starts from the application context rather than an Activity,
 * so the new-task flag is needed.
 */
package lib.common.base.util;

import android.content.Context;
import android.content.Intent;

import com.android.movie.h5.WebViewActivity;

import lib.common.base.BaseApplication;

public class ActionRouter {
    public static void route(String url) {
        // Null or blank URLs open nothing.
        if (url == null || url.trim().length() == 0) return;
        Context context = BaseApplication.getContext();
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }
}
