/*
 * Settings screen for the push switch, image loading policy, cache clearing, the about screen, the
 * user agreement, version check and logout. A DownLoadReceive receiver for DownloadManager's
 * completion broadcast is registered in onCreate and unregistered in onDestroy, so it listens only
 * while this activity exists. The version check and logout go through RemoteApi with callback
 * classes that hold this activity. onResume refreshes the cache size label each time the screen
 * returns. getDownloadDir builds a topicerdown path under external storage or the app files
 * directory.
 */
package com.alnedex.topicer.myself;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alnedex.image.ImageLoader;
import com.alnedex.util.AppUtils;
import com.alnedex.util.ClickThrottle;
import com.alnedex.common.util.FileSizeUtil;
import com.alnedex.util.NetworkUtil;
import com.alnedex.util.PreferenceUtil;
import com.alnedex.util.ToastUtils;
import com.alnedex.libsdk.api.RemoteApi;
import com.alnedex.topicer.R;
import com.alnedex.topicer.application.BaseActivity;
import com.alnedex.topicer.application.TPKAplication;
import com.alnedex.topicer.update.DownLoadReceive;
import com.alnedex.topicer.common.DialogUtil;
import com.alnedex.topicer.common.UserManager;

public class SettingActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Kept so that onDestroy unregisters the same instance that onCreate registered.
	 */
	private DownLoadReceive downloadReceiver;
	/**
	 * Created with the update-loading text and shown by checkVersion.
	 */
	Dialog loadingDialog;
	TextView cacheSizeText;
	/**
	 * Labels for the image loading policies; the value of ImageLoader.getLoadPolicy is used
	 * directly as an index into this array.
	 */
	String[] imageLoadTypes;
	TextView picturesLoadingText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		loadingDialog = DialogUtil.createLoadingDialog(this, getString(R.string.app_update_loading));
		downloadReceiver = new DownLoadReceive();
		IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
		registerReceiver(downloadReceiver, filter);
		initViews();
	}

	private void initViews() {
		((TextView) findViewById(R.id.title_tv)).setText(getString(R.string.personal_setup_the));
		ImageButton backBtn = (ImageButton) findViewById(R.id.title_left_btn);
		backBtn.setBackgroundResource(R.drawable.main_right_selector);
		backBtn.setOnClickListener(this);
		backBtn.setVisibility(View.VISIBLE);
		RelativeLayout pushLayout = (RelativeLayout) findViewById(R.id.receive_message_id);
		CheckBox pushCheck = (CheckBox) findViewById(R.id.set_receive_cb);
		// A missing push_setting defaults to true, so push starts enabled. The cast expects the
		// stored value to be a Boolean.
		pushCheck.setChecked(((boolean) PreferenceUtil.get(this, "push_setting", true)));
		pushCheck.setOnCheckedChangeListener(new SettingPushSwitchListener(this));
		RelativeLayout pictureLayout = (RelativeLayout) findViewById(R.id.loading_pictures_id);
		pictureLayout.setOnClickListener(this);
		RelativeLayout clear = (RelativeLayout) findViewById(R.id.clear_cache_id);
		clear.setOnClickListener(this);
		RelativeLayout aboutTake = (RelativeLayout) findViewById(R.id.about_tak_id);
		aboutTake.setOnClickListener(this);
		RelativeLayout agreementLayout = (RelativeLayout) findViewById(R.id.agreement_on_id);
		agreementLayout.setOnClickListener(this);
		RelativeLayout versionCheckView = (RelativeLayout) findViewById(R.id.check_version_id);
		versionCheckView.setOnClickListener(this);
		RelativeLayout checkoutView = (RelativeLayout) findViewById(R.id.check_out_id);
		checkoutView.setOnClickListener(this);
		((TextView) findViewById(R.id.app_versionname_id)).setText("V " + AppUtils.getVersionName(this));
		cacheSizeText = (TextView) findViewById(R.id.cache_much_id);
		imageLoadTypes = getResources().getStringArray(R.array.setting_load_img_types);
		picturesLoadingText = (TextView) findViewById(R.id.pictures_loading_id);
		// The policy must lie within the array bounds; otherwise this throws
		// ArrayIndexOutOfBoundsException.
		picturesLoadingText.setText(imageLoadTypes[ImageLoader.getLoadPolicy(this)]);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Recomputed on every resume, including each return from another screen.
		long cacheSize = ImageLoader.getCacheSize(this);
		cacheSizeText.setText(getString(R.string.setting_cache_size, FileSizeUtil.format(cacheSize)));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(downloadReceiver);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_left_btn:
			finish();
			break;
		case R.id.loading_pictures_id:
			// The current policy is preselected, and SettingItemSelectListener receives the user's
			// choice.
			DialogUtil.showSingleChoice(this, getString(R.string.setting_loading_pictures), imageLoadTypes,
					ImageLoader.getLoadPolicy(this), new SettingItemSelectListener(this));
			break;
		case R.id.clear_cache_id:
			DialogUtil.showConfirm(this, getString(R.string.setting_dialog_title),
					getString(R.string.setting_clear_cache_boolean), new CacheClearClickListener(this),
					getString(R.string.app_cancel), getString(R.string.app_submit));
			break;
		case R.id.about_tak_id:
			Intent intent = new Intent(this, AboutActivity.class);
			startActivity(intent);
			break;
		case R.id.agreement_on_id:
			DialogUtil.showUserAgreement(this);
			break;
		case R.id.check_version_id:
			// Runs the throttle, then the network check, then checkVersion, which shows the dialog
			// created in onCreate.
			if (!ClickThrottle.isRapidClick(R.id.check_version_id)) {
				if (!NetworkUtil.isNetworkAvailable(this)) {
					ToastUtils.showLong(this, getString(R.string.app_net_error));
					return;
				}
				checkVersion();
			}
			break;
		case R.id.check_out_id:
			if (!ClickThrottle.isRapidClick(R.id.check_out_id)) {
				if (!NetworkUtil.isNetworkAvailable(this)) {
					ToastUtils.showLong(this, getString(R.string.app_net_error));
					return;
				}
				// When no user is logged in, the click does nothing and shows no message. The
				// logout dialog is created for each click and passed to LogoutCallback, separately
				// from loadingDialog.
				if (UserManager.getInstance().isLoggedIn()) {
					Dialog dialog = DialogUtil.createLoadingDialog(this, "登出中...");
					dialog.show();
					RemoteApi.getInstance(this).logout(new LogoutCallback(this, dialog));
				}
			}
			break;
		}
	}

	private void checkVersion() {
		loadingDialog.show();
		RemoteApi.getInstance(this).checkVersionUpdate(new VersionCheckCallback(this));
	}

	// External storage when mounted, otherwise the app's private files directory
	final String getDownloadDir() {
		// Requires both the mounted state and an existing external root. The result always ends in
		// a slash: an external root of /sdcard gives /sdcard/topicerdown/.
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
				&& Environment.getExternalStorageDirectory().exists()) {
			return Environment.getExternalStorageDirectory().getAbsolutePath() + "/topicerdown/";
		} else {
			return TPKAplication.getInstance().getFilesDir().getAbsolutePath() + "/topicerdown/";
		}
	}
}
