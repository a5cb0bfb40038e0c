/*
 * Handles the topic detail request for the publishing activity. Either outcome dismisses the
 * activity's loading dialog. On success, the topic's agree state is stored as a string in agreeId
 * before applyAgreePoint() is called, so that method sees the new value.
 */
package com.alnedex.topicer.detail;

import com.alnedex.libsdk.api.Callback;
import com.alnedex.libsdk.model.TopicDetail;
import com.alnedex.topicer.common.DialogUtil;

class PublishDetailCallback extends Callback<TopicDetail> {
    final PublishContentActivity activity;

    PublishDetailCallback(PublishContentActivity publishcontentactivity)
    {
        this.activity = publishcontentactivity;
    }


    @Override
    public void onFailure(String s)
    {
        // The failure message is ignored; only the dialog is closed.
        DialogUtil.dismiss(activity.netLoadingDialog);
    }

    @Override
    public void onSuccess(TopicDetail topicdetail)
    {
        DialogUtil.dismiss(activity.netLoadingDialog);
        activity.agreeId = String.valueOf(topicdetail.getAgreeState());
        activity.applyAgreePoint();
    }

}
