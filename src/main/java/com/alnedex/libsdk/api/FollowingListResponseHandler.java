/*
 * Parses a following list response into a list of Following, with FollowingListTypeToken supplying
 * the generic element type, and reports success whenever both the callback and the body are
 * present.
 */
package com.alnedex.libsdk.api;

import com.alnedex.libsdk.model.Following;
import com.alnedex.util.JsonUtil;
import com.alnedex.util.Logger;

import java.util.ArrayList;
import java.util.List;

class FollowingListResponseHandler implements
    com.android.volley.Response.Listener<String> {
  final RemoteApi manager;
  final Callback callback;

  FollowingListResponseHandler(RemoteApi manager,
      Callback callback) {
    this.manager = manager;
    this.callback = callback;
  }

  @Override
  public void onResponse(String json) {
    if (callback != null && json != null) {
      Logger.debug("getFollowingList response:" + json);
      // A new token is built for each response; its getType yields List<Following>.
      List<Following> response = JsonUtil.fromJsonList(json,
          new FollowingListTypeToken(this).getType());
      if (response != null) {
        callback.onSuccess(response);
      } else {
        // A null parse result becomes an empty list, so success never carries null.
        callback.onSuccess(new ArrayList<Following>());
      }
    }
  }
}
