/*
 * The main screen: a ViewPager of fragments with a MagicIndicator tab strip. In initData it asks
 * DataManager for tabs and fragments. TabsLoadCallback builds the navigator, pager adapter and
 * page listener when they arrive, and writes tabCount, fragments and viewPager back onto the
 * activity. onNewIntent and the page listener read those fields, so both do nothing useful until
 * tabs have loaded. The activity also registers a package-added receiver in onCreate, unregisters
 * it and releases DataManager in onDestroy, and forwards pause and resume to LifecycleManager.
 */
package com.android.media.start;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.android.com.task.service.TaskReceiver;
import com.android.common.core.manager.StartupManager;
import com.android.feature.data.manager.DataManager;
import com.android.feature.data.manager.LifecycleManager;
import com.android.feature.stat.EventHelper;
import com.android.feature.util.StatusBarUtils;
import com.android.log.Logger;
import com.android.movie.base.BaseActivity;
import com.android.media.comment.bean.Tabs;
import com.android.media.comment.widget.TabView;
import com.android.media.friend.fragment.GirlFriendFragment;
import com.android.movie.main.adapter.FragmentAdapter;
import com.ashamed.stall.grand.R;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class MainActivity extends BaseActivity {

    /**
     * Registered in onCreate; onDestroy unregisters it only when it is non-null.
     */
    public TaskReceiver taskReceiver;
    /**
     * Stays null until onTabsLoaded runs; tab clicks check it before switching pages.
     */
    public ViewPager viewPager;
    /**
     * Set to the fragment count; the page listener treats index tabCount - 1 as the last tab.
     */
    public int tabCount;
    public List<Fragment> fragments;

    @Override
    public void initViews() {
    }

    @Override
    public void initData() {
        // Starts the tab load that builds the pager.
        initTabs();
        EventHelper.report("", null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setImmersive(true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        // Package broadcasts carry a package: data URI, so without this scheme the filter would
        // not match ACTION_PACKAGE_ADDED.
        intentFilter.addDataScheme("package");
        taskReceiver = new TaskReceiver();
        registerReceiver(taskReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (taskReceiver != null) {
            unregisterReceiver(taskReceiver);
        }
        // Releases DataManager after the receiver is removed.
        DataManager.getInstance().release();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An extra "friend" equal to "1" reloads every GirlFriendFragment among the loaded
        // fragments; before tabs load, fragments is null and nothing happens.
        if (intent != null && intent.getStringExtra("friend") != null) {
            if ("1".equals(intent.getStringExtra("friend"))) {
                if (fragments != null && fragments.size() > 0) {
                    for (int i = 0; i < fragments.size(); i++) {
                        if (fragments.get(i) instanceof GirlFriendFragment) {
                            ((GirlFriendFragment) fragments.get(i)).reload();
                        }
                    }
                }
            }
        }
    }

    public final void initTabs() {
        // The callback keeps a reference to this activity so it can fill the activity's fields and
        // views.
        DataManager.getInstance().loadTabs(new TabsLoadCallback(this));
        StartupManager.getInstance().start(0L);
    }

    /**
     * Builds the tab UI from the loaded fragments and tabs, and keeps the indicator so
     * PageChangeListener can recolor it.
     */
    public class TabsLoadCallback implements DataManager.OnTabsLoadListener {
        private final MainActivity mainActivity;
        public MagicIndicator indicator;

        public TabsLoadCallback(MainActivity activity) {
            this.mainActivity = activity;
        }

        @Override
        public void onTabsLoaded(List<Fragment> fragments, List<Tabs> tabs) {
            // A null or empty fragment list leaves the pager unbuilt and the activity fields
            // unchanged.
            if (fragments == null || fragments.size() <= 0) {
                return;
            }

            mainActivity.tabCount = fragments.size();
            mainActivity.fragments = fragments;
            mainActivity.viewPager = mainActivity.findViewById(R.id.main_pager);
            indicator = mainActivity.findViewById(R.id.main_tab);

            CommonNavigator commonNavigator = new CommonNavigator(mainActivity.viewPager.getContext());
            commonNavigator.setSkimOver(false);
            // Adjust mode lets the titles share the navigator's width instead of scrolling.
            commonNavigator.setAdjustMode(true);

            // The number of titles comes from tabs, not fragments, so the two lists are expected
            // to match in size.
            TabNavigatorAdapter tabNavigatorAdapter = new TabNavigatorAdapter(this, tabs);
            commonNavigator.setAdapter(tabNavigatorAdapter);
            indicator.setNavigator(commonNavigator);

            FragmentAdapter fragmentAdapter = new FragmentAdapter(mainActivity.getSupportFragmentManager(), fragments);
            mainActivity.viewPager.setAdapter(fragmentAdapter);
            mainActivity.viewPager.addOnPageChangeListener(new PageChangeListener(this));
            // Links pager scrolling and selection to the indicator.
            ViewPagerHelper.bind(indicator, mainActivity.viewPager);

            // A limit equal to the fragment count keeps every fragment alive once created, so
            // switching tabs does not rebuild them.
            mainActivity.viewPager.setOffscreenPageLimit(fragments.size());
        }

        public class TabNavigatorAdapter extends CommonNavigatorAdapter {
            private final List<Tabs> tabs;

            public TabNavigatorAdapter(TabsLoadCallback callback, List<Tabs> tabs) {
                this.tabs = tabs;
            }

            @Override
            public int getCount() {
                // A null tab list yields no titles.
                return tabs == null ? 0 : tabs.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return null;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                TabView tabView = new TabView(context);
                tabView.setTab(tabs.get(index));
                // Each title gets its own listener holding its index.
                tabView.setOnClickListener(new TabClickListener(this, index));

                return tabView;
            }

            public class TabClickListener implements View.OnClickListener {
                private final TabNavigatorAdapter navigatorAdapter;
                private final int position;

                public TabClickListener(TabNavigatorAdapter navigatorAdapter, int position) {
                    this.navigatorAdapter = navigatorAdapter;
                    this.position = position;
                }

                @Override
                public void onClick(View v) {
                    // Switching the page also fires PageChangeListener, which restyles the bars.
                    if (mainActivity.viewPager != null) {
                        mainActivity.viewPager.setCurrentItem(position);
                    }
                }
            }
        }

        public class PageChangeListener implements ViewPager.OnPageChangeListener {
            private final TabsLoadCallback callback;

            public PageChangeListener(TabsLoadCallback callback) {
                this.callback = callback;
            }

            @Override
            public void onPageSelected(int position) {
                // the last tab uses the white style, the others the black style
                if (position == callback.mainActivity.tabCount - 1) {
                    // With 4 tabs, position 3 takes this branch (light mode, white backgrounds)
                    // and positions 0 to 2 take the black_style branch.
                    StatusBarUtils.setLightMode(true, callback.mainActivity);

                    if (callback.indicator != null) {
                        // The indicator is null only if onTabsLoaded never ran; the tab line is
                        // looked up on each call.
                        callback.indicator.setBackgroundColor(ContextCompat.getColor(callback.mainActivity.getContext(), R.color.white));
                    }
                    callback.mainActivity.findViewById(R.id.tab_line).setBackgroundColor(ContextCompat.getColor(callback.mainActivity.getContext(), R.color.white));
                } else {
                    StatusBarUtils.setLightMode(false, callback.mainActivity);

                    if (callback.indicator != null) {
                        callback.indicator.setBackgroundColor(ContextCompat.getColor(callback.mainActivity.getContext(), R.color.black_style));
                    }
                    callback.mainActivity.findViewById(R.id.tab_line).setBackgroundColor(ContextCompat.getColor(callback.mainActivity.getContext(), R.color.black_style));
                }
                // Logs under the "BaseActivity" tag.
                Logger.getInstance().d("BaseActivity", "position:" + position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Forwards the activity's pause to LifecycleManager; onResume forwards resume in the same
        // way.
        LifecycleManager.getInstance().pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        LifecycleManager.getInstance().resume();
    }


}
