/*
 * Logs a failed version request and passes the Volley error's message to onFailure.
 */
package com.alnedex.libsdk.api;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alnedex.util.Logger;

class VersionErrorListener implements Response.ErrorListener {
	final Callback callback;
	final RemoteApi owner;
	
	VersionErrorListener(RemoteApi api, final Callback callback) {
		this.callback = callback;
		this.owner = api;
	}
	
	@Override 
    public void onErrorResponse(VolleyError error) {
		if (callback != null && error != null) {
			Logger.log("getVersion error:" + error);
			callback.onFailure(error.getMessage());
		} else if (callback != null) {
			callback.onFailure(null);
		}
	}
}
