/*
 * base activity that holds a presenter of any type and runs initViews then initData whenever a
 * layout resource id is set as content. It also wraps window flags for full screen and translucent
 * status bar, and can make the status bar transparent with the content laid out beneath it
 */
package com.android.movie.base;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

public abstract class BaseActivity<P> extends FragmentActivity {
    public P presenter;

    public abstract void initViews();

    public void initData() {
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // runs after the layout is set, so initViews can find the inflated views
        initViews();
        initData();
    }

    public Context getContext() {
        return this;
    }

    public void setFullScreen(boolean fullScreen) {
        setWindowFlag(WindowManager.LayoutParams.FLAG_FULLSCREEN, fullScreen);
    }

    public void setStatusBarTranslucent(boolean translucent) {
        setWindowFlag(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, translucent);
    }

    // content drawn under a transparent status bar
    public void initStatusBar() {
        Window window = getWindow();
        // the translucent flag is cleared because it takes precedence over the transparent color
        // set below
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // setStatusBarColor only takes effect while this flag is set
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    private void setWindowFlag(int flag, boolean on) {
        if (on) {
            getWindow().addFlags(flag);
        } else {
            getWindow().clearFlags(flag);
        }
    }
}
