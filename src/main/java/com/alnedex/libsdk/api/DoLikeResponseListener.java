/*
 * Decodes the like reply as a Result and, when both the callback and the body are non-null, calls
 * back once: onSuccess(null) if isSucc holds, else onFailure with the server's error string.
 */
package com.alnedex.libsdk.api;

import com.android.volley.Response;
import com.alnedex.util.JsonUtil;
import com.alnedex.util.Logger;
import com.alnedex.libsdk.Res;
import com.alnedex.libsdk.model.Result;

class DoLikeResponseListener implements Response.Listener<String> {
	final Callback callback;
	final RemoteApi owner;
	
	DoLikeResponseListener(RemoteApi api, final Callback callback) {
		this.callback = callback;
		this.owner = api;
	}
	
	@Override 
    public void onResponse(String response) {
		if (callback != null && response != null) {
			Logger.log("doLike response:" + response);
			Result result = JsonUtil.fromJson(response, Result.class);
			// A null Result from JsonUtil becomes the localized network-error text rather than a
			// server message.
			if (result == null) {
				callback.onFailure(owner.context.getString(Res.StringIds.network_error));
			} else if (result.isSucc()) {
				callback.onSuccess(null);
			} else {
				callback.onFailure(result.getErrorstring());
			}
		}
	}
}
