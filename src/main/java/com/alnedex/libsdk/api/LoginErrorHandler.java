/*
 * Reports a failed login request to the callback as the localized network error string, taken from
 * the RemoteApi's context.
 */
package com.alnedex.libsdk.api;

import com.android.volley.VolleyError;
import com.alnedex.libsdk.Res;
import com.alnedex.util.Logger;

class LoginErrorHandler implements com.android.volley.Response.ErrorListener {
  final RemoteApi manager;
  final Callback callback;

  LoginErrorHandler(RemoteApi manager, Callback callback) {
    this.manager = manager;
    this.callback = callback;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    if (callback != null && error != null) {
      // Only the error's message is logged here, not the whole error object.
      Logger.debug("getlogin error:" + error.getMessage());
      callback.onFailure(manager.context.getString(Res.StringIds.network_error));
    }
  }

}
