/*
 * Checks the movie MainActivity's Mine tab: its title bar without a back button, user id, nickname
 * and version text, and that its banner ad loads only once the tab becomes current and adds no
 * second view when the tab is revisited, while the stream ad stays unloaded.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.com.platform.view.ExpressAdView;
import com.android.movie.main.activity.MainActivity;
import com.android.movie.main.fragment.MineFragment;
import com.android.movie.view.TitleView;
import com.ashamed.stall.grand.R;

import lib.common.base.util.UserManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    /** The Mine tab shows the user and the version, and loads the banner slot once (no stream post in the config). */
    @Test
    public void showsUserVersionAndAds() throws Exception {
        TestSupport.server();
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        MineFragment mine = null;
        // The fragment is found by type, the last match winning; if none exists mine stays null
        // and the next lookup throws.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                mine = (MineFragment) f;
            }
        }
        TitleView title = (TitleView) mine.findView(R.id.title_view);
        assertEquals("我的", title.titleView.getText().toString());
        assertEquals(View.GONE, title.backView.getVisibility());
        String id = UserManager.getInstance().getUserId();
        assertEquals("ID：" + id, ((TextView) mine.findView(R.id.tv_id)).getText().toString());
        // Reading the id a second time checks that getUserId keeps returning the same id.
        assertEquals(id, UserManager.getInstance().getUserId());
        assertEquals(UserManager.getInstance().getNickname(), ((TextView) mine.findView(R.id.tv_name)).getText().toString());
        assertEquals("v1.0", ((TextView) mine.findView(R.id.tv_version)).getText().toString());
        assertTrue(mine.findView(R.id.btn_version).hasOnClickListeners());
        // The banner must not load before the tab becomes current.
        assertFalse(((ExpressAdView) mine.findView(R.id.ad_banner)).loaded);

        a.viewPager.setCurrentItem(1);
        ExpressAdView banner = (ExpressAdView) mine.findView(R.id.ad_banner);
        assertTrue(banner.loaded);
        assertEquals("banner_1", banner.adPost);
        assertFalse(((ExpressAdView) mine.findView(R.id.ad_stream)).loaded);
        a.viewPager.setCurrentItem(0);
        // Leaving and returning to the tab must not add another ad view, so the banner keeps one
        // child.
        a.viewPager.setCurrentItem(1);
        assertEquals(1, banner.getChildCount());
    }
}
