/*
 * Volley success listener for the verify-code request. It parses the body as a Result and maps it
 * to a string from the RemoteApi context, with network_error standing for a body that cannot be
 * parsed.
 */
package com.alnedex.libsdk.api;

import com.android.volley.Response;
import com.alnedex.util.JsonUtil;
import com.alnedex.util.Logger;
import com.alnedex.libsdk.Res;
import com.alnedex.libsdk.model.Result;

/**
 * Reports every outcome as a localized message string, including success.
 */
class VerifyCodeResponseListener implements Response.Listener<String> {
	final Callback callback;
	final RemoteApi owner;
	
	VerifyCodeResponseListener(RemoteApi api, final Callback callback) {
		this.callback = callback;
		this.owner = api;
	}
	
	@Override 
    public void onResponse(String response) {
		if (callback != null && response != null) {
			Logger.log("getregistered response:" + response);
			Result result = JsonUtil.fromJson(response, Result.class);
			if (result == null) {
				callback.onFailure(owner.context.getString(Res.StringIds.network_error));
			} else if (result.isSucc()) {
				callback.onSuccess(owner.context.getString(Res.StringIds.alter_myself_success));
			} else if (result.getErrorcode().equalsIgnoreCase("5")){
				callback.onFailure(owner.context.getString(Res.StringIds.alter_registered_error5));
			}else{
				callback.onFailure(owner.context.getString(Res.StringIds.alter_myself_failure));
			}
		}
	}
}
