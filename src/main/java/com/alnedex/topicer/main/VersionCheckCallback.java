/*
 * Receives the result of the version check started by MainActivity.checkUpdate. A non-null model
 * with a non-empty URL means an update is offered, and a confirm dialog is shown whose click goes
 * to UpdateClickListener. A null model, an empty URL or a failure shows nothing.
 */
package com.alnedex.topicer.main;

import com.alnedex.util.StringUtils;
import com.alnedex.libsdk.api.Callback;
import com.alnedex.libsdk.model.VersionUpdateModel;
import com.alnedex.topicer.R;
import com.alnedex.topicer.common.DialogUtil;

class VersionCheckCallback extends Callback<VersionUpdateModel> {
	final MainActivity activity;

	VersionCheckCallback(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(VersionUpdateModel model) {
		if (model != null && StringUtils.isNotEmpty(model.getUrl())) {
			DialogUtil
					.showConfirm(activity, activity.getString(R.string.setting_dialog_title),
							activity.getString(R.string.setting_updateversion_boolean), new UpdateClickListener(this, model),
							activity.getString(R.string.app_cancel), activity.getString(R.string.app_submit));
		}
	}

	@Override
	public void onFailure(String message) {
	}
}
