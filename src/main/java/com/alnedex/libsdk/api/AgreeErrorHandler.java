/*
 * Volley error listener that logs the whole error through Logger.log and passes its message to the
 * callback's onFailure.
 */
package com.alnedex.libsdk.api;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alnedex.util.Logger;

class AgreeErrorHandler implements Response.ErrorListener {
	final Callback callback;
	final RemoteApi owner;
	
	/**
	 * The callback may be null; errors are then dropped.
	 */
	AgreeErrorHandler(RemoteApi api, final Callback callback) {
		this.callback = callback;
		this.owner = api;
	}
	
	@Override 
    public void onErrorResponse(VolleyError error) {
		// VolleyError.getMessage() can itself be null, and that value is forwarded as is.
		if (callback != null && error != null) {
			Logger.log("getLikeList error:" + error);
			callback.onFailure(error.getMessage());
		}
	}
}
