/*
 * Logs the transport error's message at debug level, then fails the callback with it. The manager
 * reference is never read here, and nothing is reported when the callback or the error is null.
 */
package com.alnedex.libsdk.api;

import com.android.volley.VolleyError;
import com.alnedex.util.Logger;

/**
 * On a transport error the stored session id stays as it was, and the error's own message is
 * forwarded.
 */
class FindPasswordCheckErrorHandler implements com.android.volley.Response.ErrorListener {
  final RemoteApi manager;
  final Callback callback;

  FindPasswordCheckErrorHandler(RemoteApi manager, Callback callback) {
    this.manager = manager;
    this.callback = callback;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    if (callback != null && error != null) {
      Logger.debug("getregistered error:" + error.getMessage());
      callback.onFailure(error.getMessage());
    }
  }

}
