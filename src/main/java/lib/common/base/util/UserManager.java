/*
 * Local user identity kept in preferences: an id created once and saved, a nickname that defaults
 * to a string resource followed by that id, an avatar URL and a VIP flag.
 */
package lib.common.base.util;

import android.text.TextUtils;

import com.ashamed.stall.grand.R;

import java.util.Random;

import lib.common.base.BaseApplication;

public class UserManager {
    private static final UserManager instance = new UserManager();

    public static UserManager getInstance() {
        return instance;
    }

    public String getUserId() {
        String id = PreferencesUtils.getInstance().getString("user_id", null);
        if (TextUtils.isEmpty(id)) {
            // nextInt(90000000) gives 0 to 89999999, so ids run from 10000000 to 99999999.
            id = String.valueOf(10000000 + new Random().nextInt(90000000)); // 8 digits, made once
            PreferencesUtils.getInstance().putString("user_id", id);
        }
        return id;
    }

    public String getNickname() {
        String name = PreferencesUtils.getInstance().getString("nickname", null);
        // A default nickname is rebuilt on each call and never saved.
        return TextUtils.isEmpty(name) ? BaseApplication.getContext().getString(R.string.default_nickname) + getUserId() : name;
    }

    public String getAvatar() {
        // null when no avatar is saved.
        return PreferencesUtils.getInstance().getString("avatar", null);
    }

    // nothing in the app sets "vip": there is no purchase
    public boolean isVip() {
        return PreferencesUtils.getInstance().getInt("vip", 0) == 1;
    }
}
