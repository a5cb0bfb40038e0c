/*
 * Deserializes the version reply into a VersionUpdateModel and passes it straight to onSuccess, so
 * a null parse result arrives as onSuccess(null).
 */
package com.alnedex.libsdk.api;

import com.android.volley.Response;
import com.alnedex.util.JsonUtil;
import com.alnedex.util.Logger;
import com.alnedex.libsdk.model.VersionUpdateModel;

class VersionResponseListener implements Response.Listener<String> {
	final Callback callback;
	final RemoteApi owner;
	
	VersionResponseListener(RemoteApi api, final Callback callback) {
		this.callback = callback;
		this.owner = api;
	}
	
	@Override 
    public void onResponse(String response) {
		if (callback != null && response != null) {
			Logger.log("getVersion response:" + response);
			VersionUpdateModel versionInfo = JsonUtil.fromJson(response, VersionUpdateModel.class);
			callback.onSuccess(versionInfo);
		} else if (callback != null) {
			callback.onFailure(null);
		}
	}
}
