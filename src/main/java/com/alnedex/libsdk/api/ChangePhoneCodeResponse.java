/*
 * Volley success listener that parses the body into a Result and makes exactly one callback call.
 * It reports network_error for an unparseable body, alter_myself_success on success,
 * alter_vphone_error6 to 8 for codes "6" to "8", and alter_myself_failure for any other code.
 */
package com.alnedex.libsdk.api;

import com.android.volley.Response;
import com.alnedex.libsdk.Res;
import com.alnedex.libsdk.model.Result;
import com.alnedex.util.JsonUtil;
import com.alnedex.util.Logger;

class ChangePhoneCodeResponse
  implements Response.Listener<String>
{
  final RemoteApi service;
  final Callback callback;

  ChangePhoneCodeResponse(RemoteApi api, Callback callback)
  {
    this.service = api;
    this.callback = callback;
  }

  @Override
  public void onResponse(String response) {
    // A null callback or body is ignored, and nothing is reported.
    if ((this.callback != null) && (response != null)) {
      Logger.debug("getregistered response:" + response);
      Result result = JsonUtil.fromJson(response, Result.class);
      Callback cb;
      // Unparseable JSON is reported with the network-error text.
      if (result == null) {
        cb = this.callback;
        cb.onFailure(this.service.context.getString(Res.StringIds.network_error));
      } else {
        // Success reports the shared alter_myself_success text rather than any parsed data.
        if (result.isSucc()) {
          cb = this.callback;
          cb.onSuccess(this.service.context.getString(Res.StringIds.alter_myself_success));
        } else if (result.getErrorcode().equalsIgnoreCase("6")) {
          cb = this.callback;
          cb.onFailure(this.service.context.getString(Res.StringIds.alter_vphone_error6));
        } else if (result.getErrorcode().equalsIgnoreCase("7")) {
          cb = this.callback;
          cb.onFailure(this.service.context.getString(Res.StringIds.alter_vphone_error7));
        } else if (result.getErrorcode().equalsIgnoreCase("8")) {
          cb = this.callback;
          cb.onFailure(this.service.context.getString(Res.StringIds.alter_vphone_error8));
        } else {
          cb = this.callback;
          cb.onFailure(this.service.context.getString(Res.StringIds.alter_myself_failure));
        }
      }
    }
  }
}
