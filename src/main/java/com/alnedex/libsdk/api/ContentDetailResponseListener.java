/*
 * Volley success listener for the content-detail request. It logs the raw body, decodes it into a
 * List of TopicContent using the generic type from ContentDetailTypeToken, and reports only the
 * first element.
 */
package com.alnedex.libsdk.api;

import com.android.volley.Response;
import com.alnedex.util.JsonUtil;
import com.alnedex.util.Logger;
import com.alnedex.libsdk.model.TopicContent;

import java.util.List;

/**
 * Parses the response as a list but delivers a single TopicContent.
 */
class ContentDetailResponseListener implements Response.Listener<String> {


    final Callback callback;
    final RemoteApi outer;

    ContentDetailResponseListener(RemoteApi outer, Callback callback) {
        this.outer = outer;
        this.callback = callback;
    }

	@Override
	public void onResponse(String response) {
		// With no callback there is nobody to notify, so the response is dropped without parsing.
		if(callback == null || response == null){
			return;
		}
		
		Logger.log(response);
		List<TopicContent> users = JsonUtil.fromJsonList(response, new ContentDetailTypeToken(this).getType());
		// Entries after the first are dropped. For a body holding three items, only index 0
		// reaches onSuccess.
		if(users != null && users.size()>0){
			callback.onSuccess(users.get(0));
		}else{
			// A null or empty list is reported as a failure with a null message.
			callback.onFailure(null);
		}
		
	}

}
