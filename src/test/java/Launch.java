/*
 * A manual launcher run as a JUnit test: it starts the local API server, builds an Intent from
 * system properties, starts the chosen activity under Robolectric with native graphics, and lets
 * the main looper and network run for a set time. It then prints every visible non-empty TextView
 * of the activity and of each showing dialog, saves PNG snapshots, and reports how many start
 * events the server counted before stopping it.
 */
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * The app's start: mvn -q test -Dtest=Launch -Dsurefire.failIfNoSpecifiedTests=false -Dactivity=CLASS [-Dextra.NAME=VALUE]
 * runs the API server, starts the activity (extras: "int:5" gives an int, anything else a String), lets the looper and
 * the network settle for -Dseconds (default 4), prints the texts on screen and writes target/screen.png (and
 * target/dialog.png when a dialog shows).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    @Test
    public void launch() throws Exception {
        ApiServer server = ApiServer.start(18080);
        Intent intent = new Intent();
        for (String name : System.getProperties().stringPropertyNames()) {
            if (name.startsWith("extra.")) {
                String value = System.getProperty(name);
                if (value.startsWith("int:")) {
                    // substring(6) drops the "extra." prefix to get the name and substring(4)
                    // drops "int:", so -Dextra.page=int:5 puts the int 5 under "page"; a
                    // non-number after "int:" makes parseInt throw and the run fails.
                    intent.putExtra(name.substring(6), Integer.parseInt(value.substring(4)));
                } else {
                    intent.putExtra(name.substring(6), value);
                }
            }
        }
        // asSubclass throws ClassCastException when the named class is not an Activity; without
        // -Dactivity the media MainActivity starts.
        Class<? extends Activity> type = Class.forName(System.getProperty("activity", "com.android.media.start.MainActivity")).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // With the default 4 seconds the loop runs at most about 40 rounds, each advancing the
        // main looper by 100 ms and then sleeping 100 ms of real time so replies from network
        // threads can be posted and run.
        long end = System.currentTimeMillis() + Long.parseLong(System.getProperty("seconds", "4")) * 1000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
        // The header notes when the activity already finished itself during start-up.
        System.out.println("== " + type.getName() + (activity.isFinishing() ? " (finished)" : ""));
        View root = activity.getWindow().getDecorView();
        print(root);
        save(root, "target/screen.png");
        // Every showing dialog writes the same target/dialog.png, so with several dialogs only the
        // last one saved remains.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                System.out.println("== dialog " + dialog.getClass().getSimpleName());
                print(dialog.getWindow().getDecorView());
                save(dialog.getWindow().getDecorView(), "target/dialog.png");
            }
        }
        System.out.println("== stat start: " + server.statCount("start"));
        server.stop();
    }

    static void print(View view) {
        // A view that is not VISIBLE, including INVISIBLE, is skipped together with its whole
        // subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        // Children are visited depth first in index order, so texts print in layout-tree order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    static void save(View view, String path) throws Exception {
        // Math.max keeps both sizes at least 1 because createBitmap rejects zero sizes, as for a
        // view that was never laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            // PNG is lossless, so the quality argument 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
