/*
 * Turns a registration reply into a callback outcome. The body is parsed as a UserResult, and a
 * body that cannot be parsed becomes the localized network error. A reply not marked successful is
 * mapped by its error code to a localized message, and a successful one delivers its user. Strings
 * come from the RemoteApi's context, so that context must be set before any reply arrives.
 */
package com.alnedex.libsdk.api;

import com.android.volley.Response;
import com.alnedex.libsdk.Res;
import com.alnedex.libsdk.model.UserResult;
import com.alnedex.util.JsonUtil;
import com.alnedex.util.Logger;

class RegisterResponse
  implements Response.Listener<String>
{
  final RemoteApi service;
  final Callback callback;

  RegisterResponse(RemoteApi api, Callback callback)
  {
    this.service = api;
    this.callback = callback;
  }

  @Override
  public void onResponse(String response) {
    if ((this.callback != null) && (response != null)) {
      Logger.debug("getregistered response:" + response);
      UserResult result = JsonUtil.fromJson(response, UserResult.class);
      if (result == null) {
        this.callback.onFailure(this.service.context.getString(Res.StringIds.network_error));
      } else if (!result.isSucc()) {
        // Codes are compared case-insensitively as whole strings. For example, "3" selects
        // alter_registered_error3, while "7", "10" or any other unlisted code falls to the final
        // branch, alter_registered_error7.
        if (result.getErrorcode().equalsIgnoreCase("0")) {
          this.callback.onFailure(this.service.context.getString(Res.StringIds.alter_registered_error0));
        } else if (result.getErrorcode().equalsIgnoreCase("1")) {
          this.callback.onFailure(this.service.context.getString(Res.StringIds.alter_registered_error1));
        } else if (result.getErrorcode().equalsIgnoreCase("2")) {
          this.callback.onFailure(this.service.context.getString(Res.StringIds.alter_registered_error2));
        } else if (result.getErrorcode().equalsIgnoreCase("3")) {
          this.callback.onFailure(this.service.context.getString(Res.StringIds.alter_registered_error3));
        } else if (result.getErrorcode().equalsIgnoreCase("4")) {
          this.callback.onFailure(this.service.context.getString(Res.StringIds.alter_registered_error4));
        } else if (result.getErrorcode().equalsIgnoreCase("5")) {
          this.callback.onFailure(this.service.context.getString(Res.StringIds.alter_registered_error5));
        } else if (result.getErrorcode().equalsIgnoreCase("6")) {
          this.callback.onFailure(this.service.context.getString(Res.StringIds.alter_registered_error6));
        } else if (result.getErrorcode().equalsIgnoreCase("8")) {
          this.callback.onFailure(this.service.context.getString(Res.StringIds.alter_registered_error8));
        } else if (result.getErrorcode().equalsIgnoreCase("9")) {
          this.callback.onFailure(this.service.context.getString(Res.StringIds.alter_registered_error9));
        } else {
          this.callback.onFailure(this.service.context.getString(Res.StringIds.alter_registered_error7));
        }
      }
      else {
        // copy the session id of the result onto the returned user
        if (result.getUser() != null) {
          result.getUser().setSessionid(result.getSessionid());
        }
        // If the reply carried no user, onSuccess receives null, so callers must handle a null
        // user on success.
        this.callback.onSuccess(result.getUser());
      }
    }
  }
}
