/*
 * Turns a failed delete-content request into onFailure carrying the Volley error's own message,
 * after logging it; nothing is called when the callback or the error is null.
 */
package com.alnedex.libsdk.api;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alnedex.util.Logger;

class DeleteContentErrorListener implements Response.ErrorListener {
	final Callback callback;
	final RemoteApi owner;
	
	DeleteContentErrorListener(RemoteApi api, final Callback callback) {
		this.callback = callback;
		this.owner = api;
	}
	
	@Override 
    public void onErrorResponse(VolleyError error) {
		if (callback != null && error != null) {
			Logger.log("deleteContent error:" + error);
			callback.onFailure(error.getMessage());
		}
	}
}
