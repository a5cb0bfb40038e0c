/*
 * Volley error listener for topic detail. It logs the full error under the getTopicDetail tag and
 * forwards only its message to onFailure. Nothing happens when the callback or the error is null.
 */
package com.alnedex.libsdk.api;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alnedex.util.Logger;

class TopicDetailErrorListener
  implements Response.ErrorListener
{
  final RemoteApi service;
  final Callback callback;

  TopicDetailErrorListener(RemoteApi api, Callback callback)
  {
    this.service = api;
    this.callback = callback;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    if ((this.callback != null) && (error != null)) {
      Logger.debug("getTopicDetail error:" + error);
      this.callback.onFailure(error.getMessage());
    }
  }
}
