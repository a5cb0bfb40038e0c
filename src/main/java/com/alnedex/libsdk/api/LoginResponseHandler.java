/*
 * Parses the login response as a UserResult and reports either the user or a localized login error
 * to the callback. On success, the top-level session id is copied onto the user before it is
 * passed on. Any failure is mapped from the error code string to one of five login error messages.
 */
package com.alnedex.libsdk.api;

import com.alnedex.libsdk.Res;
import com.alnedex.libsdk.model.UserResult;
import com.alnedex.util.JsonUtil;
import com.alnedex.util.Logger;

class LoginResponseHandler implements com.android.volley.Response.Listener<String> {
  final RemoteApi manager;
  final Callback callback;

  LoginResponseHandler(RemoteApi manager, Callback callback) {
    this.manager = manager;
    this.callback = callback;
  }

  @Override
  public void onResponse(String response) {
    if (callback != null && response != null) {
      // The body carries the session id, so it is not logged.
      Logger.debug("getlogin response received");
      UserResult result = JsonUtil.fromJson(response, UserResult.class);
      if (result != null && result.isSucc()) {
        // The session id arrives beside the user rather than inside it, so it is copied across; if
        // the result holds no user, onSuccess receives null.
        if (result.getUser() != null)
          result.getUser().setSessionid(result.getSessionid());
        callback.onSuccess(result.getUser());
      } else {
        // Codes are compared as strings, ignoring case. For example, "4" gives alter_login_error3,
        // while a missing result, a missing code or an unlisted code such as "2" all fall back to
        // alter_login_error5.
        if (result == null || result.getErrorcode() == null)
          callback.onFailure(manager.context
              .getString(Res.StringIds.alter_login_error5));
        else if (result.getErrorcode().equalsIgnoreCase("0"))
          callback.onFailure(manager.context
              .getString(Res.StringIds.alter_login_error1));
        else if (result.getErrorcode().equalsIgnoreCase("1"))
          callback.onFailure(manager.context
              .getString(Res.StringIds.alter_login_error2));
        else if (result.getErrorcode().equalsIgnoreCase("4"))
          callback.onFailure(manager.context
              .getString(Res.StringIds.alter_login_error3));
        else if (result.getErrorcode().equalsIgnoreCase("5"))
          callback.onFailure(manager.context
              .getString(Res.StringIds.alter_login_error4));
        else
          callback.onFailure(manager.context
              .getString(Res.StringIds.alter_login_error5));
      }
    }
  }
}
