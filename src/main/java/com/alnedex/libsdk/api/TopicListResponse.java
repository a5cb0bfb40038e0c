/*
 * Volley success listener that logs the body and parses it into a List of Topic through
 * TopicListTypeToken. It always reports success to the callback.
 */
package com.alnedex.libsdk.api;

import com.android.volley.Response;
import com.alnedex.util.JsonUtil;
import com.alnedex.util.Logger;

import java.util.ArrayList;
import java.util.List;

class TopicListResponse
  implements Response.Listener<String>
{
  final RemoteApi service;
  final Callback callback;

  TopicListResponse(RemoteApi api, Callback callback)
  {
    this.service = api;
    this.callback = callback;
  }

  @Override
  public void onResponse(String response) {
    if ((this.callback != null) && (response != null)) {
      Logger.debug("getTopic:" + response);
      List list = JsonUtil.fromJsonList(response, new TopicListTypeToken(this).getType());
      // A null parse result is reported as an empty ArrayList, so callers cannot tell a bad body
      // apart from a list with no topics.
      if (list != null) {
        this.callback.onSuccess(list);
      } else
        this.callback.onSuccess(new ArrayList());
    }
  }
}
