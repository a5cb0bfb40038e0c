/*
 * Volley error listener that forwards the error's message to onFailure when both the callback and
 * the error are non-null. Unlike the other error listeners here, it logs nothing.
 */
package com.alnedex.libsdk.api;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class TopicListErrorListener
  implements Response.ErrorListener
{
  final RemoteApi service;
  final Callback callback;

  TopicListErrorListener(RemoteApi api, Callback callback)
  {
    this.service = api;
    this.callback = callback;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    if ((this.callback != null) && (error != null))
      this.callback.onFailure(error.getMessage());
  }
}
