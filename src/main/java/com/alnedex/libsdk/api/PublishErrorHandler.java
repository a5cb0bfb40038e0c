/*
 * Volley error listener for the publish request that fails the callback with the transport error's
 * message and logs nothing. The RemoteApi field is unused.
 */
package com.alnedex.libsdk.api;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class PublishErrorHandler implements Response.ErrorListener {
	final Callback callback;
	final RemoteApi owner;
	
	PublishErrorHandler(RemoteApi api, final Callback callback) {
		this.callback = callback;
		this.owner = api;
	}
	
	@Override 
    public void onErrorResponse(VolleyError error) {
		// Like HotTopicsErrorListener, this forwards only the message and does nothing for a null
		// error.
		if (callback != null && error != null) {
			callback.onFailure(error.getMessage());
		} 
	}
}
