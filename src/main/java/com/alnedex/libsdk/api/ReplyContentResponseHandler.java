/*
 * Judges the reply-content body by substring search rather than JSON parsing, calling
 * onSuccess(null) when "true" appears anywhere in it.
 */
package com.alnedex.libsdk.api;

import com.android.volley.Response;
import com.alnedex.util.Logger;
import com.alnedex.libsdk.Res;

class ReplyContentResponseHandler implements Response.Listener<String> {
	final Callback callback;
	final RemoteApi owner;
	
	ReplyContentResponseHandler(RemoteApi api, final Callback callback) {
		this.callback = callback;
		this.owner = api;
	}
	
	@Override 
    public void onResponse(String response) {
		if (callback != null && response != null) {
			Logger.log("replyContent response:" + response);
		
			if (response.contains("true")){
				callback.onSuccess(null);
			}else{
				// Without "true", a "putError" marker gives the localized put-error text and any
				// other body fails with null, so a body holding both words counts as success.
				if (response.contains("putError")) {
					callback.onFailure(owner.context.getString(Res.StringIds.put_error));
				} else{
					callback.onFailure(null);
				}
			}
			
		}
	}
}
