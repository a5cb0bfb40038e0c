/*
 * Parses a fans list response into a list of Fans, with FansListTypeToken supplying the generic
 * element type, and reports success to the callback whenever both the callback and the body are
 * present.
 */
package com.alnedex.libsdk.api;

import com.alnedex.libsdk.model.Fans;
import com.alnedex.util.JsonUtil;
import com.alnedex.util.Logger;

import java.util.ArrayList;
import java.util.List;

class FansListResponseHandler implements com.android.volley.Response.Listener<String> {
  final RemoteApi manager;
  final Callback callback;

  FansListResponseHandler(RemoteApi manager, Callback callback) {
    this.manager = manager;
    this.callback = callback;
  }

  @Override
  public void onResponse(String json) {
    if (callback != null && json != null) {
      Logger.debug("getFollowingList response:" + json);
      List<Fans> response = JsonUtil.fromJsonList(json,
          new FansListTypeToken(this).getType());
      if (response != null) {
        callback.onSuccess(response);
      } else {
        // When parsing yields null, success is still reported with an empty list, so the callback
        // never receives a null list here.
        callback.onSuccess(new ArrayList<Fans>());
      }
    }
  }
}
