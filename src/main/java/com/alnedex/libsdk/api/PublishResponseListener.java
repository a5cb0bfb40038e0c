/*
 * Volley success listener for the publish request that turns a Result parsed by JsonUtil into a
 * callback outcome. owner is read only in the parse-failure branch, to get its context.
 */
package com.alnedex.libsdk.api;

import com.android.volley.Response;
import com.alnedex.util.JsonUtil;
import com.alnedex.util.Logger;
import com.alnedex.libsdk.Res;
import com.alnedex.libsdk.model.Result;

class PublishResponseListener implements Response.Listener<String> {
	final Callback callback;
	final RemoteApi owner;

	PublishResponseListener(RemoteApi api, final Callback callback) {
		this.callback = callback;
		this.owner = api;
	}

	@Override
    public void onResponse(String response) {
		// The whole body is logged without a label. Parse failure maps to network-error text,
		// server failure to its error string, and success to null.
		if (callback != null && response != null) {
			Logger.log(response);
			Result result = JsonUtil.fromJson(response, Result.class);
			if (result == null) {
				callback.onFailure(owner.context.getString(Res.StringIds.network_error));
			} else if (result.isSucc()) {
				callback.onSuccess(null);
			} else {
				// The server's error string is forwarded untranslated, so its wording comes from
				// the response rather than from local resources.
				callback.onFailure(result.getErrorstring());
			}
		}
	}
}
