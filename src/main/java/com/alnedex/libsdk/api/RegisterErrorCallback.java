/*
 * Volley error listener for registration. When both callback and error are present, it logs the
 * error message and forwards it to onFailure; otherwise nothing happens.
 */
package com.alnedex.libsdk.api;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alnedex.util.Logger;

class RegisterErrorCallback
  implements Response.ErrorListener
{
  final RemoteApi service;
  final Callback callback;

  RegisterErrorCallback(RemoteApi api, Callback callback)
  {
    this.service = api;
    this.callback = callback;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    if ((this.callback != null) && (error != null)) {
      Logger.debug("getregistered error:" + error.getMessage());
      this.callback.onFailure(error.getMessage());
    }
  }
}
