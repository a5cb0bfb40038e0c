/*
 * Volley error listener for the topic-content list. It logs the whole error under the
 * getTopicContentList tag and passes only its message to onFailure. Nothing happens when the
 * callback or the error is null.
 */
package com.alnedex.libsdk.api;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alnedex.util.Logger;

class TopicContentErrorListener
  implements Response.ErrorListener
{
  final RemoteApi service;
  final Callback callback;

  TopicContentErrorListener(RemoteApi api, Callback callback)
  {
    this.service = api;
    this.callback = callback;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    if ((this.callback != null) && (error != null)) {
      Logger.debug("getTopicContentList error:" + error);
      this.callback.onFailure(error.getMessage());
    }
  }
}
