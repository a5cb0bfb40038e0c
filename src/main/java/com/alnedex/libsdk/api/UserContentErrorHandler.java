/*
 * Logs the whole VolleyError at debug level, not just its message, then fails the callback with
 * the message text. The RemoteApi reference is kept but never read.
 */
package com.alnedex.libsdk.api;

import com.android.volley.VolleyError;
import com.alnedex.util.Logger;

/**
 * Forwards the transport error's own message rather than a localized string, and only when both
 * callback and error exist.
 */
class UserContentErrorHandler implements com.android.volley.Response.ErrorListener {
  final RemoteApi manager;
  final Callback callback;

  UserContentErrorHandler(RemoteApi manager, Callback callback) {
    this.manager = manager;
    this.callback = callback;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    if (callback != null && error != null) {
      Logger.debug("getLikeList error:" + error);
      callback.onFailure(error.getMessage());
    }
  }
}
