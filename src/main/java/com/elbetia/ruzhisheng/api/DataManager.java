package com.elbetia.ruzhisheng.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.elbetia.ruzhisheng.api.data.Config;
import com.elbetia.ruzhisheng.api.data.User;
import com.elbetia.ruzhisheng.api.data.UserState;
import com.elbetia.ruzhisheng.app.App;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * What the app knows of the backend and the logged-in user. The token, the user and the login phone
 * are kept across launches.
 */
public class DataManager {
    public static final DataManager instance = new DataManager();

    private static final String PREFS = "data_manager";
    private final Gson gson = new Gson();
    private Config config;
    private User curUser;
    private UserState userState = new UserState();

    public static DataManager getInstance() {
        return instance;
    }

    private SharedPreferences prefs() {
        return App.instance.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public Config getConfig() {
        return config;
    }

    public void setConfig(Config config) {
        this.config = config;
    }

    public String getToken() {
        return prefs().getString("token", null);
    }

    public boolean isLoginedIn() {
        return getToken() != null;
    }

    public User getCurUser() {
        if (curUser == null) {
            curUser = gson.fromJson(prefs().getString("user", null), User.class);
        }
        return curUser;
    }

    public void setCurUser(User user) {
        curUser = user;
        SharedPreferences.Editor editor = prefs().edit().putString("user", gson.toJson(user));
        if (user.getToken() != null) editor.putString("token", user.getToken());
        editor.apply();
    }

    /** [0] is the phone number the user logged in with. */
    public List<String> getLoginInfo() {
        List<String> info = new ArrayList<>();
        info.add(prefs().getString("phone", ""));
        return info;
    }

    public void setLoginPhone(String phone) {
        prefs().edit().putString("phone", phone).apply();
    }

    public UserState getUserState() {
        return userState;
    }

    public void setUserState(UserState userState) {
        this.userState = userState;
    }

    public void clearToken() {
        curUser = null;
        userState = new UserState();
        prefs().edit().remove("token").remove("user").apply();
    }
}
