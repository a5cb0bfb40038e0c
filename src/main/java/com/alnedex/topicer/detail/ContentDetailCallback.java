/*
 * Stores the loaded content on the content detail activity, then builds its views and binds the
 * content, in that order; a failure does nothing.
 */
package com.alnedex.topicer.detail;

import com.alnedex.libsdk.api.Callback;
import com.alnedex.libsdk.model.TopicContent;

class ContentDetailCallback extends Callback<TopicContent> {
	final ContentDetailActivity activity;

	ContentDetailCallback(ContentDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(TopicContent data) {
		activity.content = data;
		activity.initViews();
		activity.bindContent();
	}

	@Override
	public void onFailure(String message) {

	}
}
