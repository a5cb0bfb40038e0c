/*
 * Parses the add-follow response body as a Result and reports it to the callback. Success passes
 * null, a server-side failure passes the server's own error string, and a body that yields no
 * Result is reported as the localized network error.
 */
package com.alnedex.libsdk.api;

import com.android.volley.Response.Listener;
import com.alnedex.libsdk.Res;
import com.alnedex.libsdk.model.Result;
import com.alnedex.util.JsonUtil;
import com.alnedex.util.Logger;

class AddFollowResponseHandler implements Listener<String> {
  final RemoteApi manager;
  final Callback callback;

  AddFollowResponseHandler(RemoteApi manager, Callback callback) {
    this.manager = manager;
    this.callback = callback;
  }

  @Override
  public void onResponse(String response) {
    if (callback != null && response != null) {
      Logger.debug("addFollow response:" + response);
      Result result = JsonUtil.fromJson(response, Result.class);
      // A missing Result is treated the same as a network failure.
      if (result == null) {

        callback.onFailure(manager.context
            .getString(Res.StringIds.network_error));
      } else if (result.isSucc()) {
        callback.onSuccess(null);
      } else {
        callback.onFailure(result.getErrorstring());
      }
    }
  }
}
