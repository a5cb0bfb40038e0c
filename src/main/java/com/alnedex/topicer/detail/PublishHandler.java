/*
 * Receives the publish outcome on the handler's thread. Both outcomes dismiss the loading dialog
 * first, even while the activity is finishing. Only a live activity then gets a toast, and on
 * success it also publishes the "publish_content_suc" event through the SDK module and closes.
 * Other message codes are ignored.
 */
package com.alnedex.topicer.detail;

import android.os.Handler;
import android.os.Message;

import com.alnedex.util.ToastUtils;
import com.alnedex.libsdk.config.SdkManager;
import com.alnedex.topicer.R;
import com.alnedex.topicer.common.DialogUtil;

class  PublishHandler extends Handler{
    final  PublishContentActivity activity;
    PublishHandler(PublishContentActivity ua){
        activity = ua;
    }
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case PublishContentActivity.successMsg:
                DialogUtil.dismiss(activity.loadingDialog);
                if (!activity.isFinishing()) {
                    ToastUtils.showShort(activity, R.string.follow_portrait_success);
                    SdkManager.getInstance().getModule().publish("publish_content_suc", null);
                    activity.finish();
                }
                break;
            case PublishContentActivity.failMsg:
                DialogUtil.dismiss(activity.loadingDialog);
                if (!activity.isFinishing()) {
                    ToastUtils.showShort(activity, R.string.follow_portrait_fail);
                }
                break;
            default:
                break;
        }
    }
}
