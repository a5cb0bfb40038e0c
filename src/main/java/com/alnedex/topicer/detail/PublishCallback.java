/*
 * Turns the publish request's outcome into messages on the activity's handler: success posts
 * successMsg and failure posts failMsg. The result string is never read, but onSuccess expects its
 * object to be a String.
 */
package com.alnedex.topicer.detail;

import android.os.Message;

import com.alnedex.libsdk.api.Callback;

class PublishCallback extends  Callback{
    final PublishContentActivity activity;
    PublishCallback(PublishContentActivity uda){
          activity = uda;
    }
    @Override
    public void onSuccess(Object object) {
        onPublishSuccess((String)object);
    }
    public void onPublishSuccess(String result) {
        Message msg = activity.handler.obtainMessage(PublishContentActivity.successMsg, null);
        activity.handler.sendMessage(msg);
    }
    @Override
    public void onFailure(String b) {
        activity.handler.sendEmptyMessage(PublishContentActivity.failMsg);
    }
}
