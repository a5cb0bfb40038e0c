/*
 * Applies a praise result on the content detail screen: true adds one to the stored praise count
 * and false takes one away, and both the model and the like label get the new value. Example: "5"
 * with false becomes "4". Failure shows the server's message.
 */
package com.alnedex.topicer.detail;

import com.alnedex.libsdk.api.Callback;
import com.alnedex.util.ToastUtils;

class PraiseDetailCallback extends Callback<Boolean> {
	final ContentDetailActivity activity;

	PraiseDetailCallback(ContentDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Boolean data) {
		int count = Integer.parseInt(activity.content.getPraiseamount());
		if(data)
		{
			count+=1;
		}
		else
		{
			count-=1;
		}
		activity.content.setPraiseamount(String.valueOf(count));
		activity.likeTv.setText(String.valueOf(count));
	}

	@Override
	public void onFailure(String message) {
		ToastUtils.showShort(activity, message);
	}
}
