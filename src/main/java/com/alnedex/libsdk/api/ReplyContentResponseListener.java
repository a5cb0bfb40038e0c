/*
 * Classifies the reply-content body by plain substring checks, not parsing: any occurrence of
 * "true" means onSuccess(null).
 */
package com.alnedex.libsdk.api;

import com.android.volley.Response;
import com.alnedex.util.Logger;
import com.alnedex.libsdk.Res;

class ReplyContentResponseListener implements Response.Listener<String> {
	final Callback callback;
	final RemoteApi owner;
	
	ReplyContentResponseListener(RemoteApi api, final Callback callback) {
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
				// Reached only when "true" is absent: "putError" maps to the localized put-error
				// string, while every other body yields onFailure(null) with no message.
				if (response.contains("putError")) {
					callback.onFailure(owner.context.getString(Res.StringIds.put_error));
				} else{
					callback.onFailure(null);
				}
			}
		}
	}
}
