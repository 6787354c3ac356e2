/*
 * Tests the media MainActivity against the local API server: tab titles come from the server's
 * config, selecting a tab recolours the tab strip, a package-install broadcast and the activity's
 * teardown each report an event to the server, and a new intent reloads the friend page. The
 * titles helper reads the MagicIndicator's navigator directly and color reads a view's plain
 * background colour. The second test shows the shipped config's tabs kept when the config request
 * fails.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.android.media.friend.fragment.GirlFriendFragment;
import com.android.media.start.MainActivity;
import com.ashamed.stall.grand.R;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MediaMainActivityTest {
    static String titles(MainActivity a) {
        // Reading the navigator's title container gives the titles in on-screen order, joined by
        // single spaces.
        CommonNavigator navigator = ((MagicIndicator) a.findViewById(R.id.main_tab)).navigator;
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < navigator.titleContainer.getChildCount(); i++) {
            text.append(((TextView) navigator.titleContainer.getChildAt(i)).getText()).append(' ');
        }
        return text.toString().trim();
    }

    static int color(MainActivity a, int id) {
        // The background is assumed to be a ColorDrawable; any other drawable makes the cast
        // throw.
        return ((ColorDrawable) a.findViewById(id).getBackground()).getColor();
    }

    /** The server's tabs, tab styles, the install receiver, friend reloads and the reported events. */
    @Test
    public void startsWithServerTabs() throws Exception {
        ApiServer server = TestSupport.server();
        // Baselines are taken first because the shared server keeps its counts across tests, so
        // each later check expects the baseline plus one.
        int starts = server.statCount("start"), installs = server.statCount("install"), durations = server.statCount("duration");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = controller.get();
        // Waiting for both the pager and the start report ensures the config reply has been
        // handled and the tabs built from it.
        TestSupport.await(() -> a.viewPager != null && server.statCount("start") == starts + 1);
        assertEquals("推荐 附近 我的", titles(a));
        int white = ContextCompat.getColor(a, R.color.white), black = ContextCompat.getColor(a, R.color.black_style);
        TextView mine = (TextView) ((MagicIndicator) a.findViewById(R.id.main_tab)).navigator.titleContainer.getChildAt(2);
        mine.performClick();
        // The click's page switch and colour changes are posted, so the main looper must run
        // before the checks.
        ShadowLooper.idleMainLooper();
        assertEquals(2, a.viewPager.getCurrentItem());
        assertEquals(white, color(a, R.id.tab_line));
        assertEquals(white, color(a, R.id.main_tab));
        assertNotEquals(white, mine.getCurrentTextColor()); // the selected title stays readable on the white strip
        a.viewPager.setCurrentItem(1);
        // Page 2 gives a white strip and page 1 a black one, so both views are checked after each
        // switch.
        assertEquals(black, color(a, R.id.tab_line));
        assertEquals(black, color(a, R.id.main_tab));

        // The package: URI carries the installed package name, as ACTION_PACKAGE_ADDED broadcasts
        // do.
        Intent installed = new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.game"));
        a.sendBroadcast(installed);
        TestSupport.await(() -> server.statCount("install") == installs + 1);

        // Index 1 of the activity's fragment list is expected to be the friend page.
        GirlFriendFragment friend = (GirlFriendFragment) a.fragments.get(1);
        int reloads = shadowOf(friend.webView).getReloadInvocations();
        controller.newIntent(new Intent().putExtra("friend", "1"));
        // A new intent with friend "1" must reload the friend WebView exactly once.
        assertEquals(reloads + 1, shadowOf(friend.webView).getReloadInvocations());

        // Tearing the activity down must send one duration report and leave no receiver registered
        // for the install broadcast.
        controller.pause().stop().destroy();
        TestSupport.await(() -> server.statCount("duration") == durations + 1);
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(installed));
    }

    /** A config error keeps the shipped config's tabs. */
    @Test
    public void configErrorKeepsShippedTabs() throws Exception {
        ApiServer server = TestSupport.server();
        // failConfig is reset in finally because the server instance is shared by every test in
        // the run.
        server.failConfig(true);
        try {
            MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
            TestSupport.await(() -> a.viewPager != null);
            // Two titles here, against the server's three in the test above.
            assertEquals("推荐 我的", titles(a));
        } finally {
            server.failConfig(false);
        }
    }
}
