/*
 * Volley success listener that logs the body and parses it into a List of TopicContent through
 * TopicContentListTypeToken, then hands the list to the callback.
 */
package com.alnedex.libsdk.api;

import com.android.volley.Response;
import com.alnedex.util.JsonUtil;
import com.alnedex.util.Logger;

import java.util.List;

class TopicContentListResponse
  implements Response.Listener<String>
{
  final RemoteApi service;
  final Callback callback;

  TopicContentListResponse(RemoteApi api, Callback callback)
  {
    this.service = api;
    this.callback = callback;
  }

  @Override
  public void onResponse(String response) {
    if ((this.callback != null) && (response != null)) {
      Logger.debug("getTopicContentList response:" + response);
      List list = JsonUtil.fromJsonList(response, new TopicContentListTypeToken(this).getType());
      // Unlike the topic and like lists, a null parse result is reported as onFailure with a null
      // message, so callers must accept a null errorMsg.
      if (list != null)
        this.callback.onSuccess(list);
      else
        this.callback.onFailure(null);
    }
  }
}
