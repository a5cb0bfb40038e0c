/*
 * Parses the delete-content reply body as a Result and calls back once: onSuccess(null) when
 * isSucc holds, otherwise onFailure with the server's error string.
 */
package com.alnedex.libsdk.api;

import com.android.volley.Response;
import com.alnedex.util.JsonUtil;
import com.alnedex.util.Logger;
import com.alnedex.libsdk.Res;
import com.alnedex.libsdk.model.Result;

class DeleteContentResponseListener implements Response.Listener<String> {
	final Callback callback;
	final RemoteApi owner;
	
	DeleteContentResponseListener(RemoteApi api, final Callback callback) {
		this.callback = callback;
		this.owner = api;
	}
	
	@Override 
    public void onResponse(String response) {
		if (callback != null && response != null) {
			Logger.log("deleteContent response:" + response);
			Result result = JsonUtil.fromJson(response, Result.class);
			// A null Result from JsonUtil is reported as the localized network-error text, read
			// through the owning api's context.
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
