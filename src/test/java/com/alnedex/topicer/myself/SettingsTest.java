package com.alnedex.topicer.myself;

import static com.alnedex.topicer.myself.AccountTest.opened;
import static com.alnedex.topicer.myself.AccountTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.widget.CheckBox;

import com.alnedex.image.ImageLoader;
import com.alnedex.topicer.AppTestSupport;
import com.alnedex.topicer.R;
import com.alnedex.topicer.main.MainActivity;
import com.alnedex.util.PreferenceUtil;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends AppTestSupport {

    @Test
    public void savesPushAndPictureChoicesClearsTheCacheAndShowsAbout() throws Exception {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        CheckBox push = (CheckBox) settings.findViewById(R.id.set_receive_cb);
        assertTrue(push.isChecked());
        push.setChecked(false);
        assertEquals(false, PreferenceUtil.get(settings, "push_setting", true));

        assertEquals("始终加载", text(settings, R.id.pictures_loading_id));
        settings.findViewById(R.id.loading_pictures_id).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals(ImageLoader.LOAD_WIFI_ONLY, ImageLoader.getLoadPolicy(settings));
        assertEquals("仅在Wi-Fi下加载", text(settings, R.id.pictures_loading_id));

        assertTrue(text(settings, R.id.cache_much_id).startsWith("缓存大小："));
        settings.findViewById(R.id.clear_cache_id).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.right_btn).performClick();
        assertEquals(settings.getString(R.string.setting_cleared_cache), text(settings, R.id.cache_much_id));

        settings.findViewById(R.id.agreement_on_id).performClick();
        assertEquals("用户协议", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        settings.findViewById(R.id.about_tak_id).performClick();
        AboutActivity about = opened(settings, AboutActivity.class);
        assertEquals("当前版本：1.0.0", text(about, R.id.text_version_id));
    }

    @Test
    public void offersANewerVersionAndInstallsItWhenDownloaded() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(waitUntil(() -> ShadowDialog.getLatestDialog() != null));
        ShadowDialog.getLatestDialog().findViewById(R.id.right_btn).performClick();

        Context app = RuntimeEnvironment.getApplication();
        DownloadManager dm = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        long id = app.getSharedPreferences("download", Context.MODE_PRIVATE).getLong("download_id", -1);
        ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(dm).getRequest(id));
        assertEquals(server.url() + "download/topicer-1.1.0.apk", request.getUri().toString());
        File apk = new File(Environment.getExternalStorageDirectory(), "topicerdown/topicer.apk");
        assertEquals(apk.getAbsolutePath(), request.getDestination().getPath());

        // Settings, open over the main screen, listens for the download too: one installer starts.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        main.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        idleFor(10);
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(apk.getAbsolutePath(), install.getData().getPath());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // Once this version is the newest, Settings says there is none newer.
        server.holdVersion(1, "download/topicer-1.0.0.apk");
        tap(settings, R.id.check_version_id);
        assertTrue(waitUntil(() -> settings.getString(R.string.setting_checkversion_no).equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(settings.loadingDialog.isShowing());
    }
}
