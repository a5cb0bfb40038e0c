/*
 * Runs once per process start. The SDK config is loaded first, and the saved login is restored
 * last, so UserManager.login can set the session id on requests that the SDK is already configured
 * for. getInstance returns null until onCreate has run.
 */
package com.alnedex.topicer.application;

import android.app.Application;
import android.os.Bundle;

import com.alnedex.image.ImageLoader;
import com.alnedex.libsdk.config.ConfigKeys;
import com.alnedex.libsdk.config.SdkManager;
import com.alnedex.libsdk.greendao.TpcMessageManager;
import com.alnedex.libsdk.model.UserResult;
import com.alnedex.topicer.R;
import com.alnedex.topicer.common.UserManager;
import com.alnedex.util.AppUtils;
import com.igexin.sdk.PushManager;

/**
 * Sets up the SDK layer (backend address from the api_host setting), the message store, the image
 * loader and the push service, and restores a persisted login.
 */
public class TPKAplication extends Application {
    private static TPKAplication instance;

    public static TPKAplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else, so code called during setup can already use getInstance.
        instance = this;
        Bundle config = new Bundle();
        config.putString(ConfigKeys.APP_NAME_KEY, getString(R.string.app_name));
        config.putString(ConfigKeys.CONTEXT_PK_NAME_KEY, getPackageName());
        config.putString(ConfigKeys.VERSION_NAME_KEY, AppUtils.getVersionName(this));
        config.putString(ConfigKeys.HOST_KEY, getString(R.string.api_host));
        SdkManager.getInstance().loadConfig(config);
        TpcMessageManager.getInstance().init(this);
        ImageLoader.init(this);
        PushManager.getInstance().initialize(this);
        UserResult.User user = UserManager.getInstance().loadUser(this);
        // Null means nobody was logged in. login also writes the user back to preferences and puts
        // its session id on requests.
        if (user != null) {
            UserManager.getInstance().login(this, user);
        }
    }
}
