/*
 * Volley success listener for the signature-change request. It decodes the body into a Result
 * through JsonUtil, resolves a reply string through the RemoteApi context and delivers it with
 * onSuccess or onFailure, so every outcome reaches the caller as localized text.
 */
package com.alnedex.libsdk.api;

import com.android.volley.Response;
import com.alnedex.libsdk.Res;
import com.alnedex.libsdk.model.Result;
import com.alnedex.util.JsonUtil;
import com.alnedex.util.Logger;

class SignatureResponse
  implements Response.Listener<String>
{
  final RemoteApi service;
  final Callback callback;

  SignatureResponse(RemoteApi api, Callback callback)
  {
    this.service = api;
    this.callback = callback;
  }

  @Override
  public void onResponse(String response) {
    // Returns without logging or parsing when the callback or the body is null.
    if ((this.callback != null) && (response != null)) {
      Logger.debug("getregistered response:" + response);
      Result result = JsonUtil.fromJson(response, Result.class);
      // cb just aliases this.callback, and no branch assigns it anything else.
      Callback cb;
      // If the body cannot be parsed, the callback gets the network-error text rather than the
      // alter-failure one.
      if (result == null) {
        cb = this.callback;
        cb.onFailure(this.service.context.getString(Res.StringIds.network_error));
      } else {
        // A localized confirmation string signals success. Any error code yields the single
        // generic failure text.
        if (result.isSucc()) {
          cb = this.callback;
          cb.onSuccess(this.service.context.getString(Res.StringIds.alter_myself_success));
        } else {
          cb = this.callback;
          cb.onFailure(this.service.context.getString(Res.StringIds.alter_myself_failure));
        }
      }
    }
  }
}
