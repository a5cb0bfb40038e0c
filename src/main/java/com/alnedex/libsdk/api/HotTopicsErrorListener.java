/*
 * Volley error listener for the hot-topics request that fails the callback with the transport
 * error's message. The stored RemoteApi is not used.
 */
package com.alnedex.libsdk.api;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class HotTopicsErrorListener implements Response.ErrorListener {
	final Callback callback;
	final RemoteApi owner;

	HotTopicsErrorListener(RemoteApi api, final Callback callback) {
		this.callback = callback;
		this.owner = api;
	}

	@Override
    public void onErrorResponse(VolleyError error) {
		// Nothing is logged here; only the error message reaches the callback, possibly null.
		if (callback != null && error != null) {
			callback.onFailure(error.getMessage());
		}
	}
}
