/*
 * Volley error listener for the phone-change request: it logs the transport error's message and
 * passes that same text to the callback as a failure. The RemoteApi reference is stored but never
 * read here.
 */
package com.alnedex.libsdk.api;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alnedex.util.Logger;

class ChangePhoneErrorHandler
  implements Response.ErrorListener
{
  final RemoteApi service;
  final Callback callback;

  ChangePhoneErrorHandler(RemoteApi api, Callback callback)
  {
    this.service = api;
    this.callback = callback;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    // Reports Volley's unmodified message, which can be null. Skipped entirely if callback or
    // error is null.
    if ((this.callback != null) && (error != null)) {
      Logger.debug("getregistered error:" + error.getMessage());
      this.callback.onFailure(error.getMessage());
    }
  }
}
