/*
 * Volley error listener for the signature-change request: the transport error's message is logged
 * at debug level and then passed to onFailure. The RemoteApi in service is held but not consulted.
 */
package com.alnedex.libsdk.api;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alnedex.util.Logger;

class SignatureErrorHandler
  implements Response.ErrorListener
{
  final RemoteApi service;
  final Callback callback;

  SignatureErrorHandler(RemoteApi api, Callback callback)
  {
    this.service = api;
    this.callback = callback;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    // onFailure receives Volley's raw message, possibly null. With no callback or no error nothing
    // happens.
    if ((this.callback != null) && (error != null)) {
      Logger.debug("getregistered error:" + error.getMessage());
      this.callback.onFailure(error.getMessage());
    }
  }
}
