/*
 * Volley success listener for the hot-topics request. It logs the raw body, decodes it into a List
 * of Topic using the type from HotTopicsTypeToken, and passes the list to onSuccess.
 */
package com.alnedex.libsdk.api;

import com.android.volley.Response;
import com.alnedex.util.JsonUtil;
import com.alnedex.util.Logger;
import com.alnedex.libsdk.model.Topic;

import java.util.ArrayList;
import java.util.List;

class HotTopicsResponseListener implements Response.Listener<String> {
	final Callback callback;
	final RemoteApi owner;
	
	HotTopicsResponseListener(RemoteApi api, final Callback callback) {
		this.callback = callback;
		this.owner = api;
	}
	
	@Override
    public void onResponse(String response) {
		if (callback != null && response != null) {
            Logger.log(response);
			// The type token carries List<Topic>, which a class literal cannot express.
			List<Topic> list = JsonUtil.fromJsonList(response,
					(new HotTopicsTypeToken(this)).getType());
			// Null becomes an empty list, so onSuccess always gets a list and this path never
			// reports failure.
			if(list==null){
				callback.onSuccess(new ArrayList<Topic>());
			}else{
				// An empty parsed list is passed through as it is, so callers cannot tell an empty
				// reply from one that failed to parse.
				callback.onSuccess(list);
			}
			
		}
	}
}
