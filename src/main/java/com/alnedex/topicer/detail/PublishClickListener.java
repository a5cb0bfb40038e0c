/*
 * Sends a logged-out user to login; otherwise opens PublishContentActivity with the topic id and
 * the topic's agree state, as a string, in its extras.
 */
package com.alnedex.topicer.detail;

import android.content.Intent;
import android.view.View;

import com.alnedex.topicer.common.ActivityRouter;

class PublishClickListener implements View.OnClickListener {
	final DetailActivity activity;

	PublishClickListener(DetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if(!activity.userManager.isLoggedIn())
		{
			ActivityRouter.openLogin(activity);
		}else
		{
			Intent intent = new Intent(activity, PublishContentActivity.class);
			intent.putExtra("topic_id",activity.topicId);
			intent.putExtra("agree_id",String.valueOf(activity.topic.getAgreeState()));
			activity.startActivity(intent);
		}
	}
}
