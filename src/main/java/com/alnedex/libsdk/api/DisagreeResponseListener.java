/*
 * Volley success listener for the disagree request, which logs the body, parses it as a Result and
 * completes the callback. Only the null-parse branch reads owner, to get its context.
 */
package com.alnedex.libsdk.api;

import com.android.volley.Response;
import com.alnedex.util.JsonUtil;
import com.alnedex.util.Logger;
import com.alnedex.libsdk.Res;
import com.alnedex.libsdk.model.Result;

class DisagreeResponseListener implements Response.Listener<String> {
	final Callback callback;
	final RemoteApi owner;
	
	DisagreeResponseListener(RemoteApi api, final Callback callback) {
		this.callback = callback;
		this.owner = api;
	}
	
	@Override 
    public void onResponse(String response) {
		// Success passes null, so no list data reaches the caller from here; parse failure and
		// server failure map to different messages.
		if (callback != null && response != null) {
			Logger.log("getLikeList response:" + response);
			Result result = JsonUtil.fromJson(response, Result.class);
			if (result == null) {
				callback.onFailure(owner.context.getString(Res.StringIds.network_error));
			} else if (result.isSucc()) {
				callback.onSuccess(null);
			} else {
				// Server failures pass the Result's own error string through untranslated, so both
				// the text and its language come from the response.
				callback.onFailure(result.getErrorstring());
			}
		}
	}
}
