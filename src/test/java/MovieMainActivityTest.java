/*
 * Tests the movie MainActivity's super-user dialog and the ad hooks around it. start builds a
 * fresh MainActivity, lets pending requests settle and returns the newest dialog. The first test
 * checks that page changes reach AdTriggerManager, that the first close stores 10 reward times
 * without opening anything, and that a close on a later start opens the main_enter page and shows
 * one reward ad; the second covers close_reward other than "1" and a VIP user.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.android.movie.h5.WebViewActivity;
import com.android.movie.main.activity.MainActivity;
import com.android.movie.movie.ui.dialog.HLSuperUserDialog;

import lib.common.ad.platform.constant.AdConstants;
import lib.common.ad.platform.manager.AdTriggerManager;
import lib.common.ad.platform.manager.RewardAdManager;
import lib.common.base.config.ConfigManager;
import lib.common.base.util.PreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MovieMainActivityTest {
    /**
     * settle lets in-flight server replies be handled before the newest dialog is read; the cast
     * throws if that dialog is of another type.
     */
    static HLSuperUserDialog start() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        TestSupport.settle();
        return (HLSuperUserDialog) ShadowDialog.getLatestDialog();
    }

    /** Tabs at once, page changes reach the ad trigger, the dialog's first close stores rewards, the next opens main_enter. */
    @Test
    public void dialogClosesIntoRewardFlow() throws Exception {
        TestSupport.server();
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The two pages exist right after setup, without waiting on the server.
        assertEquals(2, a.viewPager.getAdapter().getCount());
        int changes = AdTriggerManager.getInstance().pageChanges;
        a.viewPager.setCurrentItem(1);
        assertEquals(changes + 1, AdTriggerManager.getInstance().pageChanges);
        HLSuperUserDialog dialog = (HLSuperUserDialog) ShadowDialog.getLatestDialog();
        assertEquals("开通超级会员", dialog.titleView.getText().toString());
        dialog.closeButton.performClick();
        ShadowLooper.idleMainLooper();
        // The first close stores 10 reward times but starts no activity.
        assertEquals(10, PreferencesUtils.getInstance().getInt(AdConstants.KEY_REWARD_TIMES, 0));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        int shown = RewardAdManager.getInstance().shown;
        // The dialog of a second start counts as a later close, which opens main_enter and shows
        // one more reward ad.
        start().closeButton.performClick();
        ShadowLooper.idleMainLooper();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("http://127.0.0.1:18080/page/enter", opened.getStringExtra("url"));
        assertEquals(shown + 1, RewardAdManager.getInstance().shown);
    }

    /** Without close_reward "1" nothing is stored or opened; a VIP user gets no dialog. */
    @Test
    public void otherBranches() throws Exception {
        TestSupport.server();
        HLSuperUserDialog dialog = start();
        // close_reward is changed only after the dialog is shown, and the close is still expected
        // to store nothing and open nothing.
        ConfigManager.getInstance().getConfig().close_reward = "0";
        dialog.closeButton.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, PreferencesUtils.getInstance().getInt(AdConstants.KEY_REWARD_TIMES, 0));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        PreferencesUtils.getInstance().putInt("vip", 1);
        int created = AdTriggerManager.getInstance().mainCreated;
        // With vip set no new dialog appears, so the latest dialog is still the earlier one, while
        // mainCreated still counts the new activity.
        assertTrue(start() == dialog);
        assertEquals(created + 1, AdTriggerManager.getInstance().mainCreated);
    }
}
