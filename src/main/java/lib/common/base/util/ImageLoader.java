/*
 * Loads images from URLs into ImageViews using a pool of three threads. Each load first tags the
 * view with its URL and shows a grey placeholder. A decoded bitmap is posted to the main thread
 * and set only if the view's tag still equals that URL, so a reused view ends up showing the image
 * of its latest request. Nothing is cached, so every call downloads again.
 */
package lib.common.base.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageLoader {
    private static final ImageLoader instance = new ImageLoader();
    private final ExecutorService executor = Executors.newFixedThreadPool(3);

    public static ImageLoader getInstance() {
        return instance;
    }

    public void loadImage(ImageView view, String url) {
        // A lighter grey placeholder than the one used for avatars.
        load(view, url, 0xFFDDDDDD);
    }

    public void loadAvatar(ImageView view, String url) {
        load(view, url, 0xFFBBBBBB);
    }

    private void load(final ImageView view, final String url, int placeholder) {
        // The tag is set even for an empty URL, so any earlier download for this view no longer
        // matches and is not shown.
        view.setTag(url);
        view.setImageDrawable(new ColorDrawable(placeholder));
        if (TextUtils.isEmpty(url)) return;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setConnectTimeout(10000);
                    conn.setReadTimeout(10000);
                    InputStream in = conn.getInputStream();
                    // decodeStream gives null for data that is not an image, and the placeholder
                    // then stays.
                    bitmap = BitmapFactory.decodeStream(in);
                    in.close();
                    conn.disconnect();
                } catch (Exception ignored) {
                }
                // Failed downloads leave the placeholder in place and are not retried.
                if (bitmap == null) return;
                final Bitmap result = bitmap;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // the view may have been rebound to another url meanwhile
                        if (url.equals(view.getTag())) view.setImageBitmap(result);
                    }
                });
            }
        });
    }
}
