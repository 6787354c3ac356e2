/*
 * Runs GET requests against the api_host string resource on a shared cached thread pool and
 * delivers each outcome on the main thread. A response must be a JSON object with code, msg and
 * data fields. Only code 0 counts as success, and only then is data converted with Gson to the
 * requested type. Any exception, such as a network error or a body that is not JSON, becomes code
 * -1 with the exception message. readText is also used by ConfigManager to read its asset.
 */
package lib.common.base.util;

import android.os.Handler;
import android.os.Looper;

import com.ashamed.stall.grand.R;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import lib.common.base.BaseApplication;

public class HttpUtils {
    public interface Callback<T> {
        void onSuccess(T data);

        void onError(int code, String msg);
    }

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Gson GSON = new Gson();

    public static <T> void get(final String path, final Map<String, String> params, final Type type, final Callback<T> callback) {
        // The host is read on the caller's thread before the task is queued; path is appended
        // right after it with no separator added.
        final String host = BaseApplication.getContext().getString(R.string.api_host);
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                int code;
                String msg;
                T data = null;
                try {
                    StringBuilder url = new StringBuilder(host).append(path);
                    // The first included parameter gets '?' and each later one '&', in the map's
                    // iteration order: {scene=home} gives host + "config?scene=home".
                    char sep = '?';
                    if (params != null) {
                        for (Map.Entry<String, String> e : params.entrySet()) {
                            if (e.getValue() == null) continue; // absent values are left out
                            url.append(sep).append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
                            sep = '&';
                        }
                    }
                    HttpURLConnection conn = (HttpURLConnection) new URL(url.toString()).openConnection();
                    conn.setConnectTimeout(10000);
                    conn.setReadTimeout(10000);
                    String text;
                    try {
                        // Status 400 and above reads the error stream so a JSON error body can
                        // still give code and msg; with no error body, reading fails and the catch
                        // gives -1. The connection is closed once the text is read.
                        text = readText(conn.getResponseCode() >= 400 ? conn.getErrorStream() : conn.getInputStream());
                    } finally {
                        conn.disconnect();
                    }
                    JsonObject obj = JsonParser.parseString(text).getAsJsonObject();
                    // A body with no code field gives -1, so it is reported as an error with
                    // whatever msg it carries.
                    code = obj.has("code") ? obj.get("code").getAsInt() : -1;
                    JsonElement m = obj.get("msg");
                    msg = m == null || m.isJsonNull() ? "" : m.getAsString();
                    if (code == 0) {
                        // A missing or JSON-null data field converts to null, and onSuccess then
                        // receives null.
                        data = GSON.fromJson(obj.get("data"), type);
                    }
                } catch (Exception e) {
                    code = -1;
                    // String.valueOf turns a null exception message into the text "null".
                    msg = String.valueOf(e.getMessage());
                }
                // Without a callback the request still runs, but its result is dropped.
                if (callback == null) return;
                final int c = code;
                final String fm = msg;
                final T d = data;
                // Callbacks run on the main thread so they can update views directly.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (c == 0) {
                            callback.onSuccess(d);
                        } else {
                            callback.onError(c, fm);
                        }
                    }
                });
            }
        });
    }

    /**
     * Reads every line as UTF-8 and appends a newline after each one, so a last line without a
     * newline gains one. The stream is closed even when reading fails.
     */
    public static String readText(InputStream in) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
        try {
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line).append('\n');
            }
            return sb.toString();
        } finally {
            reader.close();
        }
    }
}
