/*
 * Starts the app update download when the confirm dialog's right_btn is clicked. It uses the
 * model's URL, the name "topicer" and the activity's download directory. Clicks on other views do
 * nothing.
 */
package com.alnedex.topicer.myself;

import android.view.View;

import com.alnedex.libsdk.model.VersionUpdateModel;
import com.alnedex.topicer.R;
import com.alnedex.topicer.update.AppUpdateDownloader;

//升级确认点击监听类
class UpdateConfirmClickListener implements View.OnClickListener {
    final VersionCheckCallback callback;
    final VersionUpdateModel model;

    UpdateConfirmClickListener(VersionCheckCallback callback, VersionUpdateModel model) {
        this.callback = callback;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        if (R.id.right_btn == v.getId()) {
            new AppUpdateDownloader(callback.activity, model.getUrl(), "topicer",
                    callback.activity.getDownloadDir()).startDownload();
        }
    }
}
