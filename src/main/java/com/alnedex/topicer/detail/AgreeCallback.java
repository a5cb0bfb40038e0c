package com.alnedex.topicer.detail;

import com.alnedex.libsdk.api.Callback;
import com.alnedex.topicer.R;
import com.alnedex.util.ToastUtils;

class AgreeCallback extends Callback {
	final DetailActivity activity;

	AgreeCallback(DetailActivity activity) {
		this.activity = activity;
	}

	/**
	 * The model is updated before MSG_AGREE is sent because the handler reads the agree count
	 * from it.
	 */
	public void onAgreeSuccess(String message) {
		activity.topic.addAgreeamount();
		activity.topic.setIsagree("1");
		activity.voteStateHandler.sendEmptyMessage(DetailActivity.MSG_AGREE);
		ToastUtils.showLong(activity, activity.getString(R.string.follow_portrait_success));
	}

	@Override
	public void onSuccess(Object data) {
		onAgreeSuccess((String) data);
	}

	@Override
	public void onFailure(String message) {
		activity.voteStateHandler.sendEmptyMessage(DetailActivity.MSG_EXTRA);
	}
}
