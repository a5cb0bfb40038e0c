/*
 * Handles the disagree vote result on the topic detail screen. On success it raises the topic's
 * disagree count and marks it disagreed before posting MSG_DISAGREE, because the handler reads
 * that count, then shows a toast; failure posts MSG_EXTRA.
 */
package com.alnedex.topicer.detail;

import com.alnedex.libsdk.api.Callback;
import com.alnedex.topicer.R;
import com.alnedex.util.ToastUtils;

class DisagreeCallback extends Callback {
	final DetailActivity activity;

	DisagreeCallback(DetailActivity activity) {
		this.activity = activity;
	}

	public void onDisagreeSuccess(String message) {
		activity.topic.addDisagreeamount();
		activity.topic.setIsdisagree("1");
		activity.voteStateHandler.sendEmptyMessage(DetailActivity.MSG_DISAGREE);
		ToastUtils.showLong(activity, activity.getString(R.string.follow_portrait_success));
	}

	@Override
	public void onSuccess(Object data) {
		onDisagreeSuccess((String) data);
	}

	@Override
	public void onFailure(String message) {
		activity.voteStateHandler.sendEmptyMessage(DetailActivity.MSG_EXTRA);
	}
}
