/*
 * Volley error listener for the nickname-change request that logs the transport error's message
 * and then fails the callback with it. The RemoteApi kept in service plays no part.
 */
package com.alnedex.libsdk.api;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alnedex.util.Logger;

class NicknameErrorHandler
  implements Response.ErrorListener
{
  final RemoteApi service;
  final Callback callback;

  NicknameErrorHandler(RemoteApi api, Callback callback)
  {
    this.service = api;
    this.callback = callback;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    // Volley's raw message is forwarded and may be null. Nothing is called when callback or error
    // is null.
    if ((this.callback != null) && (error != null)) {
      Logger.debug("getregistered error:" + error.getMessage());
      this.callback.onFailure(error.getMessage());
    }
  }
}
