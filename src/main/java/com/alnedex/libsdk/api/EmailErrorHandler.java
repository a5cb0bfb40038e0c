/*
 * Volley error listener for the email-change request: it logs the transport error's message and
 * hands that same message to the callback's onFailure. The RemoteApi field is held but not used
 * here.
 */
package com.alnedex.libsdk.api;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alnedex.util.Logger;

class EmailErrorHandler
  implements Response.ErrorListener
{
  final RemoteApi service;
  final Callback callback;

  EmailErrorHandler(RemoteApi api, Callback callback)
  {
    this.service = api;
    this.callback = callback;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    // The failure text is Volley's own message, possibly null. Nothing is reported without both a
    // callback and an error.
    if ((this.callback != null) && (error != null)) {
      Logger.debug("getregistered error:" + error.getMessage());
      this.callback.onFailure(error.getMessage());
    }
  }
}
