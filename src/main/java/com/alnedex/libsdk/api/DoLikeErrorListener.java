/*
 * Reports a failed like request as onFailure with the localized network-error string from the
 * owner's context, not the Volley error's message, which is only logged; a null callback or error
 * is ignored.
 */
package com.alnedex.libsdk.api;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alnedex.util.Logger;
import com.alnedex.libsdk.Res;

class DoLikeErrorListener implements Response.ErrorListener {
	final Callback callback;
	final RemoteApi owner;
	
	DoLikeErrorListener(RemoteApi api, final Callback callback) {
		this.callback = callback;
		this.owner = api;
	}
	
	@Override 
    public void onErrorResponse(VolleyError error) {
		if (callback != null && error != null) {
			Logger.log("doLike error:" + error);
			callback.onFailure(owner.context.getString(Res.StringIds.network_error));
		}
	}
}
