/*
 * Decodes the praise reply as a Praise and passes its praise flag to onSuccess as a Boolean, so a
 * successful call can still report false.
 */
package com.alnedex.libsdk.api;

import com.android.volley.Response;
import com.alnedex.util.JsonUtil;
import com.alnedex.util.Logger;
import com.alnedex.libsdk.model.Praise;

class DoPraiseResponseListener implements Response.Listener<String> {
	final Callback callback;
	final RemoteApi owner;
	
	DoPraiseResponseListener(RemoteApi api, final Callback callback) {
		this.callback = callback;
		this.owner = api;
	}
	
	@Override 
    public void onResponse(String response) {
		if (callback != null && response != null) {
			Logger.log("doPrise response:" + response);
			Praise result = JsonUtil.fromJson(response, Praise.class);
			if (result != null) {
				callback.onSuccess(Boolean.valueOf(result.isPraise()));
			}else{
				// A null Praise gives onFailure(null), so the caller receives no message text.
				callback.onFailure(null);
			}
		}
	}
}
