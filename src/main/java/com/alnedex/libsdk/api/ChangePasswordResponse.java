/*
 * Volley success listener that parses the body into a Result and turns it into exactly one
 * callback call. Error codes "0" to "5" each select their own alter_change_error string. Any other
 * code falls back to network_error, the same text used for a null callback result from parsing.
 */
package com.alnedex.libsdk.api;

import com.android.volley.Response;
import com.alnedex.libsdk.Res;
import com.alnedex.libsdk.model.Result;
import com.alnedex.util.JsonUtil;
import com.alnedex.util.Logger;

class ChangePasswordResponse
  implements Response.Listener<String>
{
  final RemoteApi service;
  final Callback callback;

  ChangePasswordResponse(RemoteApi api, Callback callback)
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
      // cb is only a local alias for callback.
      Callback cb;
      // An unparseable body is also reported as a network error.
      if (result == null) {
        cb = this.callback;
        cb.onFailure(this.service.context.getString(Res.StringIds.network_error));
      } else {
        // Success sends the shared alter_myself_success text.
        if (result.isSucc()) {
          cb = this.callback;
          cb.onSuccess(this.service.context.getString(Res.StringIds.alter_myself_success));
        } else if (result.getErrorcode().equalsIgnoreCase("0")) {
          cb = this.callback;
          cb.onFailure(this.service.context.getString(Res.StringIds.alter_change_error0));
        } else if (result.getErrorcode().equalsIgnoreCase("1")) {
          cb = this.callback;
          cb.onFailure(this.service.context.getString(Res.StringIds.alter_change_error1));
        } else if (result.getErrorcode().equalsIgnoreCase("2")) {
          cb = this.callback;
          cb.onFailure(this.service.context.getString(Res.StringIds.alter_change_error2));
        } else if (result.getErrorcode().equalsIgnoreCase("3")) {
          cb = this.callback;
          cb.onFailure(this.service.context.getString(Res.StringIds.alter_change_error3));
        } else if (result.getErrorcode().equalsIgnoreCase("4")) {
          cb = this.callback;
          cb.onFailure(this.service.context.getString(Res.StringIds.alter_change_error4));
        } else if (result.getErrorcode().equalsIgnoreCase("5")) {
          cb = this.callback;
          cb.onFailure(this.service.context.getString(Res.StringIds.alter_change_error5));
        } else {
          cb = this.callback;
          cb.onFailure(this.service.context.getString(Res.StringIds.network_error));
        }
      }
    }
  }
}
