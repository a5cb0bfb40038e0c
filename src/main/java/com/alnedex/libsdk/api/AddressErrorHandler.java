/*
 * Passes a Volley transport error to the callback as its message text, after logging it at debug
 * level.
 */
package com.alnedex.libsdk.api;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alnedex.util.Logger;

class AddressErrorHandler
  implements Response.ErrorListener
{
  final RemoteApi service;
  final Callback callback;

  AddressErrorHandler(RemoteApi api, Callback callback)
  {
    this.service = api;
    this.callback = callback;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    // Forwards Volley's message as is, which may be null. Does nothing when callback or error is
    // null.
    if ((this.callback != null) && (error != null)) {
      // Only the message is logged, not the stack trace.
      Logger.debug("getregistered error:" + error.getMessage());
      this.callback.onFailure(error.getMessage());
    }
  }
}
