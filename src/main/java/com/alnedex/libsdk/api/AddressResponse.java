/*
 * Volley success listener that parses the body into a Result with JsonUtil and makes exactly one
 * callback call with a fixed localized string read through service.context. The string is
 * network_error when parsing fails, alter_myself_success on success and alter_myself_failure
 * otherwise.
 */
package com.alnedex.libsdk.api;

import com.android.volley.Response;
import com.alnedex.libsdk.Res;
import com.alnedex.libsdk.model.Result;
import com.alnedex.util.JsonUtil;
import com.alnedex.util.Logger;

class AddressResponse
  implements Response.Listener<String>
{
  final RemoteApi service;
  final Callback callback;

  AddressResponse(RemoteApi api, Callback callback)
  {
    this.service = api;
    this.callback = callback;
  }

  @Override
  public void onResponse(String response) {
    // A null callback or body is ignored, so the caller then hears nothing.
    if ((this.callback != null) && (response != null)) {
      Logger.debug("getregistered response:" + response);
      Result result = JsonUtil.fromJson(response, Result.class);
      // cb is only a local alias for callback.
      Callback cb;
      // Unparseable JSON is reported with the network-error text rather than the alter-failure
      // one.
      if (result == null) {
        cb = this.callback;
        cb.onFailure(this.service.context.getString(Res.StringIds.network_error));
      } else {
        if (result.isSucc()) {
          cb = this.callback;
          // Success delivers a localized confirmation string, not parsed data. Any error code gets
          // the same failure text.
          cb.onSuccess(this.service.context.getString(Res.StringIds.alter_myself_success));
        } else {
          cb = this.callback;
          cb.onFailure(this.service.context.getString(Res.StringIds.alter_myself_failure));
        }
      }
    }
  }
}
