/*
 * Passes a failed reply-content request to onFailure with the Volley error's message after logging
 * it, and stays silent when the callback or the error is null.
 */
package com.alnedex.libsdk.api;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alnedex.util.Logger;

class ReplyContentErrorHandler implements Response.ErrorListener {
	final Callback callback;
	final RemoteApi owner;
	
	ReplyContentErrorHandler(RemoteApi api, final Callback callback) {
		this.callback = callback;
		this.owner = api;
	}
	
	@Override 
    public void onErrorResponse(VolleyError error) {
		if (callback != null && error != null) {
			Logger.log("replyContent error:" + error);
			callback.onFailure(error.getMessage());
		}
	}
}
