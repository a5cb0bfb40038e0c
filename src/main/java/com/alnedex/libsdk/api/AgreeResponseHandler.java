/*
 * Turns a Volley string response into a Callback outcome through JsonUtil and Result, using
 * owner.context only to read the network-error text.
 */
package com.alnedex.libsdk.api;

import com.android.volley.Response;
import com.alnedex.util.JsonUtil;
import com.alnedex.util.Logger;
import com.alnedex.libsdk.Res;
import com.alnedex.libsdk.model.Result;

class AgreeResponseHandler implements Response.Listener<String> {
	final Callback callback;
	final RemoteApi owner;
	
	AgreeResponseHandler(RemoteApi api, final Callback callback) {
		this.callback = callback;
		this.owner = api;
	}
	
	@Override 
    public void onResponse(String response) {
		// Matches DisagreeResponseListener: a null parse gives network-error text, failure gives
		// the server error string, success gives a null payload.
		if (callback != null && response != null) {
			Logger.log("getLikeList response:" + response);
			Result result = JsonUtil.fromJson(response, Result.class);
			if (result == null) {
				callback.onFailure(owner.context.getString(Res.StringIds.network_error));
			} else if (result.isSucc()) {
				// Callers must accept a null success payload.
				callback.onSuccess(null);
			} else {
				// The server's own text is passed on as is, without mapping it to a local string.
				callback.onFailure(result.getErrorstring());
			}
		}
	}
}
