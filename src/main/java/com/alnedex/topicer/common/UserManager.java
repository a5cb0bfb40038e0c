/*
 * Holds the logged-in user in memory and mirrors it to preferences as Gson JSON under one key.
 * login sets the memory copy, the stored copy and the request session id together, and logout
 * clears all three. loadUser only reads storage, so its result has to be passed to login before
 * isLoggedIn or getUser see it.
 */
package com.alnedex.topicer.common;

import android.content.Context;

import com.alnedex.libsdk.config.RequestParams;
import com.alnedex.libsdk.model.UserResult;
import com.alnedex.util.JsonUtil;
import com.alnedex.util.PreferenceUtil;
import com.google.gson.Gson;

/**
 * The signed-in user: one shared instance that the edit screens change, kept in preferences so a
 * login survives a restart, and whose session id goes with later requests.
 */
public class UserManager {
    private static final String USER_KEY = "login_user";
    private static UserManager instance;
    private UserResult.User user;

    /**
     * Synchronized, so two threads calling at once cannot create two instances.
     */
    public static synchronized UserManager getInstance() {
        if (instance == null) {
            instance = new UserManager();
        }
        return instance;
    }

    public boolean isLoggedIn() {
        return user != null;
    }

    public UserResult.User getUser() {
        return user;
    }

    /**
     * Keeps and persists the user, and sends its session id with later requests.
     */
    public void login(Context context, UserResult.User user) {
        this.user = user;
        saveUser(context, user);
        RequestParams.getInstance(context).setSessionId(user.getSessionid());
    }

    public void saveUser(Context context, UserResult.User user) {
        // Writes storage only; the memory copy and the request session id are left as they are.
        PreferenceUtil.put(context, USER_KEY, new Gson().toJson(user));
    }

    /**
     * The persisted user, or null when nobody is logged in.
     */
    public UserResult.User loadUser(Context context) {
        return JsonUtil.fromJson((String) PreferenceUtil.get(context, USER_KEY, ""), UserResult.User.class);
    }

    public void logout(Context context) {
        // Clearing the memory copy first makes isLoggedIn false at once, before storage and the
        // session id are reset.
        user = null;
        PreferenceUtil.put(context, USER_KEY, "");
        RequestParams.getInstance(context).setSessionId(null);
    }
}
