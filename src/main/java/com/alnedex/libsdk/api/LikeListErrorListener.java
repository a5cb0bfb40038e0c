/*
 * Logs a failed like-list request and forwards the Volley error's message to onFailure; nothing is
 * called when either the callback or the error is null.
 */
package com.alnedex.libsdk.api;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alnedex.util.Logger;

class LikeListErrorListener implements Response.ErrorListener {
	final Callback callback;
	final RemoteApi owner;
	
	LikeListErrorListener(RemoteApi api, final Callback callback) {
		this.callback = callback;
		this.owner = api;
	}
	
	@Override 
    public void onErrorResponse(VolleyError error) {
		if (callback != null && error != null) {
			Logger.log("getLikeList error:" + error);
			callback.onFailure(error.getMessage());
		}
	}
}
