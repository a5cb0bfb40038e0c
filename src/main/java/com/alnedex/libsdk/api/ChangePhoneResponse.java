/*
 * Volley success listener for the phone-change request. It parses the body into a Result through
 * JsonUtil and turns the outcome into a localized string looked up through the RemoteApi context,
 * delivered with onSuccess or onFailure. Error codes "0" through "7" each select their own
 * alter_phone_error text, and any other code falls back to alter_myself_failure.
 */
package com.alnedex.libsdk.api;

import com.android.volley.Response;
import com.alnedex.libsdk.Res;
import com.alnedex.libsdk.model.Result;
import com.alnedex.util.JsonUtil;
import com.alnedex.util.Logger;

class ChangePhoneResponse
  implements Response.Listener<String>
{
  /**
   * Supplies the Android context that every localized message in this listener is read from.
   */
  final RemoteApi service;
  final Callback callback;

  ChangePhoneResponse(RemoteApi api, Callback callback)
  {
    this.service = api;
    this.callback = callback;
  }

  @Override
  public void onResponse(String response) {
    // Nothing is reported when either the callback or the body is null.
    if ((this.callback != null) && (response != null)) {
      Logger.debug("getregistered response:" + response);
      Result result = JsonUtil.fromJson(response, Result.class);
      // cb only mirrors this.callback in each branch and carries no separate state.
      Callback cb;
      // An unparseable body is reported as a network error.
      if (result == null) {
        cb = this.callback;
        cb.onFailure(this.service.context.getString(Res.StringIds.network_error));
      } else {
        // Success sends the shared alter_myself_success text, the same text the other alter
        // handlers send.
        if (result.isSucc()) {
          cb = this.callback;
          cb.onSuccess(this.service.context.getString(Res.StringIds.alter_myself_success));
        } else if (result.getErrorcode().equalsIgnoreCase("0")) {
          cb = this.callback;
          cb.onFailure(this.service.context.getString(Res.StringIds.alter_phone_error0));
        } else if (result.getErrorcode().equalsIgnoreCase("1")) {
          cb = this.callback;
          cb.onFailure(this.service.context.getString(Res.StringIds.alter_phone_error1));
        } else if (result.getErrorcode().equalsIgnoreCase("2")) {
          cb = this.callback;
          cb.onFailure(this.service.context.getString(Res.StringIds.alter_phone_error2));
        } else if (result.getErrorcode().equalsIgnoreCase("3")) {
          cb = this.callback;
          cb.onFailure(this.service.context.getString(Res.StringIds.alter_phone_error3));
        } else if (result.getErrorcode().equalsIgnoreCase("4")) {
          cb = this.callback;
          cb.onFailure(this.service.context.getString(Res.StringIds.alter_phone_error4));
        } else if (result.getErrorcode().equalsIgnoreCase("5")) {
          cb = this.callback;
          cb.onFailure(this.service.context.getString(Res.StringIds.alter_phone_error5));
        } else if (result.getErrorcode().equalsIgnoreCase("6")) {
          cb = this.callback;
          cb.onFailure(this.service.context.getString(Res.StringIds.alter_phone_error6));
        } else if (result.getErrorcode().equalsIgnoreCase("7")) {
          cb = this.callback;
          cb.onFailure(this.service.context.getString(Res.StringIds.alter_phone_error7));
        } else {
          cb = this.callback;
          cb.onFailure(this.service.context.getString(Res.StringIds.alter_myself_failure));
        }
      }
    }
  }
}
