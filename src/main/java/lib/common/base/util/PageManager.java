/*
 * Builds the fragment pages for a list of config tabs: "mine" tabs become a MineFragment, and
 * "friend" tabs become a GirlFriendFragment for the tab's target id. The listener gets the
 * fragments and the tabs that were kept as two lists of equal length in the same order, so index i
 * in one matches index i in the other.
 */
package lib.common.base.util;

import androidx.fragment.app.Fragment;

import com.android.media.comment.bean.AppConfigBean;
import com.android.media.comment.bean.Tabs;
import com.android.media.friend.fragment.GirlFriendFragment;
import com.android.movie.main.fragment.MineFragment;

import java.util.ArrayList;
import java.util.List;

import lib.common.base.config.ConfigManager;

public class PageManager {
    public interface OnFragmentsCreatedListener {
        void onCreated(List<Fragment> fragments, List<Tabs> tabs);
    }

    private static final PageManager instance = new PageManager();

    public static PageManager getInstance() {
        return instance;
    }

    public void createFragments(List<Tabs> tabs, OnFragmentsCreatedListener l) {
        List<Fragment> fragments = new ArrayList<>();
        List<Tabs> shown = new ArrayList<>();
        // A null tab list still reaches the listener, as two empty lists.
        if (tabs != null) {
            for (Tabs tab : tabs) {
                Fragment f = null;
                if ("mine".equals(tab.getType())) {
                    f = new MineFragment();
                } else if ("friend".equals(tab.getType())) {
                    f = GirlFriendFragment.newInstance(tab.getTarget_id());
                }
                // other tab types get no page
                if (f != null) {
                    fragments.add(f);
                    shown.add(tab);
                }
            }
        }
        if (l != null) l.onCreated(fragments, shown);
    }

    public AppConfigBean getPageConfig() {
        // The same app config object that ConfigManager holds.
        return ConfigManager.getInstance().getConfig();
    }
}
