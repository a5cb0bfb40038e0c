/*
 * Reports any Volley transport failure to the callback as the localized network_error text, which
 * it reads through service.context.
 */
package com.alnedex.libsdk.api;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alnedex.libsdk.Res;
import com.alnedex.util.Logger;

class ChangePasswordErrorListener
  implements Response.ErrorListener
{
  final RemoteApi service;
  final Callback callback;

  /**
   * service must be non-null and have its context set by the time an error arrives, because the
   * text is read from it.
   */
  ChangePasswordErrorListener(RemoteApi api, Callback callback)
  {
    this.service = api;
    this.callback = callback;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    // Logs Volley's message but reports the fixed network-error text, so callers never see the raw
    // message.
    if ((this.callback != null) && (error != null)) {
      Logger.debug("getregistered error:" + error.getMessage());
      this.callback.onFailure(this.service.context.getString(Res.StringIds.network_error));
    }
  }
}
