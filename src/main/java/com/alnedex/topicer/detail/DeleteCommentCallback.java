/*
 * Reports the result of deleting a comment from the content detail screen: success shows a short
 * confirmation and closes the activity, failure shows a network failure message and leaves it
 * open.
 */
package com.alnedex.topicer.detail;

import com.alnedex.libsdk.api.Callback;
import com.alnedex.topicer.R;
import com.alnedex.util.ToastUtils;

class DeleteCommentCallback extends Callback {
	final ContentDetailActivity activity;

	DeleteCommentCallback(ContentDetailActivity activity) {
		this.activity = activity;
	}

	public void onCommentDeleted(String comment)
	{
		ToastUtils.showShort(activity,R.string.topic_comment_delete_suc);
		activity.finish();
	}

	@Override
	public void onSuccess(Object data) {
		onCommentDeleted((String) data);
	}

	@Override
	public void onFailure(String message) {
		ToastUtils.showShort(activity,R.string.app_net_failed);
	}
}
