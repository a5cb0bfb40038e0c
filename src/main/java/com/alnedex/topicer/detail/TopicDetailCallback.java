/*
 * Stores the loaded topic on the activity even while it is finishing, but binds it to the views
 * only when it is not, so a closing screen does no UI work; failure shows a long network toast.
 */
package com.alnedex.topicer.detail;

import com.alnedex.libsdk.api.Callback;
import com.alnedex.libsdk.model.TopicDetail;
import com.alnedex.topicer.R;
import com.alnedex.util.ToastUtils;

class TopicDetailCallback extends Callback<TopicDetail> {
	final DetailActivity activity;

	TopicDetailCallback(DetailActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onSuccess(TopicDetail topicDetail)
	{
		activity.topic = topicDetail;
		if(!activity.isFinishing())
		{
			activity.bindTopic();
		}
	}

	@Override
	public void onFailure(String message)
	{
		ToastUtils.showLong(activity, activity.getString(R.string.app_net_abnormal));
	}
}
