/*
 * Runs the portrait upload for one chosen file as a Runnable. An IOException from
 * MaterialActivity.uploadHeadPhoto becomes an msgUploadFail message on the activity's upload
 * handler.
 */
package com.alnedex.topicer.myself;

import java.io.File;
import java.io.IOException;

class AvatarSaveTask implements Runnable {
	final MaterialActivity activity;
	final File file;

	AvatarSaveTask(MaterialActivity activity, File file) {
		this.activity = activity;
		this.file = file;
	}

	@Override
	public void run() {
		try {
			activity.uploadHeadPhoto(file);
		} catch (IOException e) {
			// 5 reports a failed portrait upload
			activity.uploadHandler.sendEmptyMessage(MaterialActivity.msgUploadFail);
		}
	}
}
