/*
 * Volley error listener for the gender-change request. It writes the transport error's message to
 * the debug log before forwarding it. The RemoteApi held in service is never consulted here.
 */
package com.alnedex.libsdk.api;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alnedex.util.Logger;

class GenderErrorHandler
  implements Response.ErrorListener
{
  final RemoteApi service;
  final Callback callback;

  GenderErrorHandler(RemoteApi api, Callback callback)
  {
    this.service = api;
    this.callback = callback;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    // Passes the raw Volley message to onFailure. A null callback or error means no report at all.
    if ((this.callback != null) && (error != null)) {
      Logger.debug("getregistered error:" + error.getMessage());
      this.callback.onFailure(error.getMessage());
    }
  }
}
