/*
 * Splash screen that decides, after a one-second delay, whether to open the guide, the ad page or
 * the main screen. If the saved "versionCode" differs from the installed one (including when it
 * was never saved and reads 0), the guide is shown. Otherwise the stored "ad_outtime", in seconds,
 * is compared with the current time, and the ad page shows only while that time is still ahead.
 * The choice is posted as a delayed message that PreloadMessageHandler turns into an activity
 * start.
 */
package com.alnedex.topicer.main;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;

import com.alnedex.image.ImageLoader;
import com.alnedex.util.PreferenceUtil;
import com.alnedex.topicer.R;
import com.alnedex.topicer.application.BaseActivity;

public class PreloadActivity extends BaseActivity {
    static final int msgToMain = 101;
    static final int msgToAd = 102;
    static final int msgToGuide = 103;
    /**
     * Delay in milliseconds before any navigation message is handled.
     */
    private final int splashDelayMs = 1000;
    private long adDeadline;
    private int appVersionCode;
    /**
     * Stays false if the package lookup fails, which sends the user to the guide.
     */
    private boolean sameVersion = false;
    private Handler handler = new PreloadMessageHandler(this);


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preload);
        ImageLoader.trimCache(this.getApplicationContext());
        checkVersionAndNavigate();
    }

    private void checkVersionAndNavigate() {
        try {
            appVersionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
            final int localVersionCode = (int) PreferenceUtil.get(this, "versionCode", 0);
            sameVersion = localVersionCode == appVersionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (sameVersion) {
            /**判断时间**/
            adDeadline = (long) PreferenceUtil.get(this, "ad_outtime", 0L);
            // Seconds since the deadline. For example, a deadline of 1000 with now 990 gives -10,
            // so the ad page opens; now 1000 or later goes to main. An unset deadline of 0 always
            // leads to main.
            final long timesince = System.currentTimeMillis() / 1000 - adDeadline;
            if (timesince >= 0) {
                handler.sendEmptyMessageDelayed(msgToMain, splashDelayMs);
            } else {
                handler.sendEmptyMessageDelayed(msgToAd, splashDelayMs);

            }

        } else {

            handler.sendEmptyMessageDelayed(msgToGuide, splashDelayMs);

        }
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // 退出Topicer; the screen queued after the splash is dropped with it.
            handler.removeCallbacksAndMessages(null);
            this.finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
