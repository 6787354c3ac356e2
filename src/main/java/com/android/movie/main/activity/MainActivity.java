/*
 * Hosts the app's main screen: a ViewPager of config-driven fragments with a MagicIndicator tab
 * bar, plus an upsell dialog and ad hooks. onCreate inflates the layout and registers a
 * TaskReceiver for package-install broadcasts. For non-VIP users it then shows the super-user
 * dialog, whose dismissal may grant reward times or open the main entry and a reward ad; for VIP
 * users it notifies the ad trigger manager instead. initViews hands the configured tabs to
 * PageManager and, once the fragments exist, binds the pager, the adapter and the navigator to the
 * same tab list. The receiver is kept in a field so that onDestroy can unregister it.
 */
package com.android.movie.main.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import lib.common.ad.platform.constant.AdConstants;
import lib.common.ad.platform.manager.AdTriggerManager;
import lib.common.ad.platform.manager.RewardAdManager;
import lib.common.base.config.ConfigManager;
import lib.common.base.util.ActionRouter;
import lib.common.base.util.PageManager;
import lib.common.base.util.PreferencesUtils;
import lib.common.base.util.UserManager;

import com.android.com.task.service.TaskReceiver;
import com.android.movie.base.BaseActivity;
import com.android.media.comment.bean.Tabs;
import com.android.movie.main.adapter.FragmentAdapter;
import com.android.movie.movie.ui.dialog.HLSuperUserDialog;
import com.android.media.comment.widget.TabView;
import com.ashamed.stall.grand.R;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MainActivity extends BaseActivity {
    /**
     * Assigned only inside the fragments-created callback, so it stays null until then; the tab
     * click handler checks for that.
     */
    public ViewPager viewPager;
    /**
     * Registered in onCreate and unregistered in onDestroy; this field is what links the two
     * calls.
     */
    public TaskReceiver taskReceiver;

    @Override
    public void initViews() {

        // The listener receives the fragments together with the tab list they were built from.
        // Both the pager adapter and the title adapter index into these lists, so page i and tab i
        // describe the same entry.
        PageManager.getInstance().createFragments(ConfigManager.getInstance().getConfig().getTabs(), new PageManager.OnFragmentsCreatedListener() {
            @Override
            public void onCreated(List<Fragment> fragments, final List<Tabs> tabs) {
                viewPager = findViewById(R.id.main_pager);
                MagicIndicator tab = findViewById(R.id.main_tab);
                CommonNavigator commonNavigator = new CommonNavigator(viewPager.getContext());
                commonNavigator.setSkimOver(false);
                // Adjust mode makes the titles share the bar's width instead of scrolling.
                commonNavigator.setAdjustMode(true);
                commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                    @Override
                    public int getCount() {
                        // A null tab list yields zero titles, so getTitleView is never asked for
                        // an index.
                        return tabs == null ? 0 : tabs.size();
                    }

                    @Override
                    public IPagerIndicator getIndicator(Context context) {
                        // Returning null attaches no indicator under the titles.
                        return null;
                    }

                    @Override
                    public IPagerTitleView getTitleView(Context context, final int index) {
                        TabView tabView = new TabView(context);
                        tabView.setTab(tabs.get(index));
                        tabView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Each title captures its own index, so tapping tab 2 moves the
                                // pager to page 2.
                                if (viewPager != null) {
                                    viewPager.setCurrentItem(index);
                                }
                            }
                        });
                        return tabView;
                    }
                });
                tab.setNavigator(commonNavigator);
                // The support FragmentManager owns the page fragments; the adapter only hands out
                // the list that PageManager built.
                FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
                viewPager.setAdapter(adapter);
                viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageSelected(int position) {
                        // Every selection, whether it comes from a swipe or a tab tap, is reported
                        // to the ad trigger manager.
                        AdTriggerManager.getInstance().onPageChanged(2.0);
                    }

                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });

                // Forwards pager scrolls and selections to the indicator so the title bar follows
                // swipes; tab clicks drive the other direction through setCurrentItem.
                ViewPagerHelper.bind(tab, viewPager);
                // A limit equal to the page count keeps every page alive. With 4 pages, pages up
                // to 4 away on either side are retained, which covers all of them from any
                // position.
                viewPager.setOffscreenPageLimit(fragments.size());

            }
        });
        ConfigManager.getInstance().requestData("0", null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setFullScreen(true);
        super.onCreate(savedInstanceState);
        initStatusBar();
        setContentView(R.layout.liao_activity_main);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);//添加APK安装的广播
        // ACTION_PACKAGE_ADDED is delivered with a package: data URI, so the filter matches only
        // once this scheme is added.
        intentFilter.addDataScheme("package");
        taskReceiver = new TaskReceiver(1);
        registerReceiver(taskReceiver, intentFilter);
        // Non-VIP users see the dialog first; in this method, onMainCreated runs only for VIP
        // users.
        if (!UserManager.getInstance().isVip()) {
            showSuperVip();
        } else {
            AdTriggerManager.getInstance().onMainCreated(2L);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The unregister call is skipped if the receiver field is null.
        if (taskReceiver != null) {
            unregisterReceiver(taskReceiver);
        }
    }


    /**
     * Builds the upsell dialog and decides what happens when it closes; none of the reward logic
     * runs until the dialog is dismissed.
     */
    public void showSuperVip() {
        HLSuperUserDialog superDialog = new HLSuperUserDialog(this);
        superDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // The value is read before the VIP check but is used only for non-VIP users; it
                // defaults to 0 when nothing has been stored yet.
                int rewardTimes = PreferencesUtils.getInstance().getInt(AdConstants.KEY_REWARD_TIMES, 0);
                if (UserManager.getInstance().isVip()) {
                    return;
                }
                // Without stored reward times, grant them when the config allows it; otherwise open the main entry and the reward ad
                if (rewardTimes == 0) {
                    if ("1".equals(ConfigManager.getInstance().getConfig().getClose_reward())) {
                        // Storing 10 makes rewardTimes non-zero, so the next dismissal takes the
                        // else branch. When the flag is not "1", nothing is stored and nothing
                        // opens.
                        PreferencesUtils.getInstance().putInt(AdConstants.KEY_REWARD_TIMES, 10);
                    }
                } else {
                    ActionRouter.route(PageManager.getInstance().getPageConfig().getMain_enter());
                    // The listener ignores the result, so whether the user was rewarded changes
                    // nothing here.
                    RewardAdManager.getInstance().showRewardAd(AdConstants.POST_MAIN_REWARD, "0", 1, new RewardAdManager.OnRewardListener() {
                        @Override
                        public void onReward(boolean rewarded) {

                        }
                    });
                }
            }
        });
        superDialog.show();
    }
}
