/*
 * Volley error listener for the disagree request. It logs the whole VolleyError, not only its
 * message, and then reports the message as a failure. The stored RemoteApi is never read.
 */
package com.alnedex.libsdk.api;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alnedex.util.Logger;

class DisagreeErrorHandler implements Response.ErrorListener {
	final Callback callback;
	final RemoteApi owner;
	
	DisagreeErrorHandler(RemoteApi api, final Callback callback) {
		this.callback = callback;
		this.owner = api;
	}
	
	@Override 
    public void onErrorResponse(VolleyError error) {
		// Behaves like LikeListErrorListener: the error message is forwarded, and a null error or
		// callback is skipped silently.
		if (callback != null && error != null) {
			Logger.log("getLikeList error:" + error);
			callback.onFailure(error.getMessage());
		}
	}
}
