/*
 * Volley success listener for the like list. It logs the raw body and parses it into a List of
 * Like through LikeListTypeToken. It then always reports success, substituting an empty list when
 * parsing yields null.
 */
package com.alnedex.libsdk.api;

import com.android.volley.Response;
import com.alnedex.util.JsonUtil;
import com.alnedex.util.Logger;

import java.util.ArrayList;
import java.util.List;

class LikeListResponse
  implements Response.Listener<String>
{
  final RemoteApi service;
  final Callback callback;

  LikeListResponse(RemoteApi api, Callback callback)
  {
    this.service = api;
    this.callback = callback;
  }

  @Override
  public void onResponse(String response) {
    // A null callback or null body drops the response, and the callback is never invoked.
    if ((this.callback != null) && (response != null)) {
      Logger.debug("getLikeList response:" + response);
      List list = JsonUtil.fromJsonList(response, new LikeListTypeToken(this).getType());
      if (list != null)
        this.callback.onSuccess(list);
      else
        this.callback.onSuccess(new ArrayList());
    }
  }
}
