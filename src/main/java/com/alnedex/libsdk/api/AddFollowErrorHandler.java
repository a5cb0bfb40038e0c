/*
 * Reports a failed add-follow network request to the callback as the localized network error
 * string, read through the context of the RemoteApi it was built with.
 */
package com.alnedex.libsdk.api;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.alnedex.libsdk.Res;
import com.alnedex.util.Logger;

class AddFollowErrorHandler implements ErrorListener {
  final RemoteApi manager;
  final Callback callback;

  AddFollowErrorHandler(RemoteApi manager, Callback callback) {
    this.manager = manager;
    this.callback = callback;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    // Nothing is reported when either the callback or the error is null.
    if (callback != null && error != null) {
      Logger.debug("addFollow error:" + error);
      callback.onFailure(manager.context
          .getString(Res.StringIds.network_error));
    }
  }

}
