/*
 * Volley success listener for the logout request. It logs the body, parses it as a Result and
 * completes the callback with null in either direction. The stored RemoteApi is not read, so this
 * listener clears no session state.
 */
package com.alnedex.libsdk.api;

import com.android.volley.Response;
import com.alnedex.util.JsonUtil;
import com.alnedex.util.Logger;
import com.alnedex.libsdk.model.Result;

class LogoutResponseListener implements Response.Listener<String> {
	final Callback callback;
	final RemoteApi owner;

	LogoutResponseListener(RemoteApi api, final Callback callback) {
		this.callback = callback;
		this.owner = api;
	}

	@Override
    public void onResponse(String response) {
		if (callback != null && response != null) {
			Logger.log("getOut response:" + response);
			Result result = JsonUtil.fromJson(response, Result.class);
			// Both a body that parses to null and a non-success result fail with a null message,
			// so callers get no reason text.
			if (result != null && result.isSucc()) {
				callback.onSuccess(null);
			} else {
				callback.onFailure(null);
			}
		}
	}
}
