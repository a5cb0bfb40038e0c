/*
 * Handles clicks in the update confirm dialog from VersionCheckCallback. Only the right_btn click
 * starts an AppUpdateDownloader for the model's URL, named "topicer", into
 * MainActivity.getDownloadDir(). Any other click does nothing here.
 */
package com.alnedex.topicer.main;

import android.view.View;

import com.alnedex.libsdk.model.VersionUpdateModel;
import com.alnedex.topicer.R;
import com.alnedex.topicer.update.AppUpdateDownloader;

class UpdateClickListener implements View.OnClickListener {
	final VersionCheckCallback callback;
	final VersionUpdateModel model;

	UpdateClickListener(VersionCheckCallback callback,
						VersionUpdateModel model) {
		this.callback = callback;
		this.model = model;
	}

	public void onClick(View v) {
		if (R.id.right_btn == v.getId()) {
			AppUpdateDownloader download = new AppUpdateDownloader(
					callback.activity, model.getUrl(), "topicer", callback.activity.getDownloadDir());
			download.startDownload();
		}
	}
}
