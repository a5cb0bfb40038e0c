/*
 * Logs a failed reply-content request and forwards the Volley error's message to onFailure; when
 * the callback or the error is null, no callback method is invoked.
 */
package com.alnedex.libsdk.api;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alnedex.util.Logger;

class ReplyContentErrorListener implements Response.ErrorListener {
	final Callback callback;
	final RemoteApi owner;
	
	ReplyContentErrorListener(RemoteApi api, final Callback callback) {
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
