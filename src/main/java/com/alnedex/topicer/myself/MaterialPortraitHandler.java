package com.alnedex.topicer.myself;

import android.os.Handler;
import android.os.Message;

import com.alnedex.image.ImageLoader;
import com.alnedex.util.ToastUtils;
import com.alnedex.libsdk.config.SdkManager;
import com.alnedex.topicer.R;

/**
 * msgUploadOk shows the stored portrait and broadcasts USER_INFO_CHANGE; msgUploadFail shows a
 * failure toast.
 * Both are skipped once the activity is finishing.
 */
class MaterialPortraitHandler extends Handler {
	final MaterialActivity activity;

	MaterialPortraitHandler(MaterialActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case MaterialActivity.msgUploadOk:
			if (!activity.isFinishing()) {
				ImageLoader.displayCircle(activity, activity.headImage, activity.user.getHeadpic(),
						R.mipmap.myself_setting_defaultman, true, false);
				SdkManager.getInstance().getModule().publish("USER_INFO_CHANGE", null);
			}
			break;
		case MaterialActivity.msgUploadFail:
			if (!activity.isFinishing()) {
				ToastUtils.showShort(activity, R.string.login_update_portrait_fail);
			}
			break;
		}
	}
}
