/*
 * Volley success listener for the gender-change request. It decodes the body as a Result through
 * JsonUtil and completes the callback with a message resolved through the RemoteApi context,
 * choosing among network_error, alter_myself_success and alter_myself_failure.
 */
package com.alnedex.libsdk.api;

import com.android.volley.Response;
import com.alnedex.libsdk.Res;
import com.alnedex.libsdk.model.Result;
import com.alnedex.util.JsonUtil;
import com.alnedex.util.Logger;

class GenderResponse
  implements Response.Listener<String>
{
  final RemoteApi service;
  final Callback callback;

  GenderResponse(RemoteApi api, Callback callback)
  {
    this.service = api;
    this.callback = callback;
  }

  @Override
  public void onResponse(String response) {
    // A null callback or body returns before anything is logged or parsed.
    if ((this.callback != null) && (response != null)) {
      Logger.debug("getregistered response:" + response);
      Result result = JsonUtil.fromJson(response, Result.class);
      // cb simply aliases this.callback in each branch.
      Callback cb;
      // A body that fails to parse yields the network-error text, not the alter-failure text.
      if (result == null) {
        cb = this.callback;
        cb.onFailure(this.service.context.getString(Res.StringIds.network_error));
      } else {
        // Success passes a localized confirmation string. Every error code maps to one generic
        // failure text.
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
