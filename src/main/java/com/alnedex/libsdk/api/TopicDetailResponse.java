/*
 * Volley success listener that logs the body and parses it as one TopicDetail object, then hands
 * it to the callback.
 */
package com.alnedex.libsdk.api;

import com.android.volley.Response;
import com.alnedex.libsdk.model.TopicDetail;
import com.alnedex.util.JsonUtil;
import com.alnedex.util.Logger;

class TopicDetailResponse
  implements Response.Listener<String>
{
  final RemoteApi service;
  final Callback callback;

  TopicDetailResponse(RemoteApi api, Callback callback)
  {
    this.service = api;
    this.callback = callback;
  }

  @Override
  public void onResponse(String response) {
    if ((this.callback != null) && (response != null)) {
      Logger.debug("getTopicDetail response:" + response);
      TopicDetail detail = JsonUtil.fromJson(response, TopicDetail.class);
      // A body that cannot be parsed reaches onFailure with a null message rather than a localized
      // error string.
      if (detail != null)
        this.callback.onSuccess(detail);
      else
        this.callback.onFailure(null);
    }
  }
}
