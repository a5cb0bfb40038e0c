/*
 * Volley error listener for the verify-code request that fails the callback with the transport
 * error's message. The RemoteApi kept in owner is unused on this path.
 */
package com.alnedex.libsdk.api;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alnedex.util.Logger;

class VerifyCodeErrorListener  implements Response.ErrorListener {
	final Callback callback;
	final RemoteApi owner;
	VerifyCodeErrorListener(RemoteApi api, final Callback callback) {
		this.callback = callback;
		this.owner = api;
	}	
	@Override 
    public void onErrorResponse(VolleyError error) {
		// Only the message is logged here, not the full error; the callback receives that same
		// possibly-null message.
		if (callback != null && error != null) {
			Logger.log("getregistered error:" + error.getMessage());
			callback.onFailure(error.getMessage());
		}
	}
}
