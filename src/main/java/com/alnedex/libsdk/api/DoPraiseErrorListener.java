/*
 * Logs a failed praise request and hands onFailure the localized network-error string from the
 * owner's context, dropping the Volley error's own message; a null callback or error is ignored.
 */
package com.alnedex.libsdk.api;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alnedex.util.Logger;
import com.alnedex.libsdk.Res;

class DoPraiseErrorListener implements Response.ErrorListener {
	final Callback callback;
	final RemoteApi owner;
	
	DoPraiseErrorListener(RemoteApi api, final Callback callback) {
		this.callback = callback;
		this.owner = api;
	}
	
	@Override 
    public void onErrorResponse(VolleyError error) {
		if (callback != null && error != null) {
			Logger.log("doPrise error:" + error);
			callback.onFailure(owner.context.getString(Res.StringIds.network_error));
		}
	}
}
