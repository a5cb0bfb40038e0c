/*
 * Reports every failed request to the callback with one fixed string, which it reads through
 * service.context.
 */
package com.alnedex.libsdk.api;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alnedex.libsdk.Res;

class ChangePhoneCodeErrorListener
  implements Response.ErrorListener
{
  final RemoteApi service;
  final Callback callback;

  /**
   * api must be non-null and have its context set by the time an error arrives.
   */
  ChangePhoneCodeErrorListener(RemoteApi api, Callback callback)
  {
    this.service = api;
    this.callback = callback;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    // Every transport error becomes the generic alter-failure text. Volley's own message is
    // dropped and not logged.
    if ((this.callback != null) && (error != null))
      this.callback.onFailure(this.service.context.getString(Res.StringIds.alter_myself_failure));
  }
}
