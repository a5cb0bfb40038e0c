/*
 * Parses a user content response into a list of TopicContent, with UserContentTypeToken supplying
 * the generic element type, and reports success whenever both the callback and the body are
 * present.
 */
package com.alnedex.libsdk.api;

import com.alnedex.libsdk.model.TopicContent;
import com.alnedex.util.JsonUtil;
import com.alnedex.util.Logger;

import java.util.ArrayList;
import java.util.List;

class UserContentResponseHandler implements com.android.volley.Response.Listener<String> {
  final RemoteApi manager;
  final Callback callback;

  UserContentResponseHandler(RemoteApi manager,
      Callback callback) {
    this.manager = manager;
    this.callback = callback;
  }

  @Override
  public void onResponse(String json) {
    if (callback != null && json != null) {
      Logger.debug("getUserContentList response:" + json);
      // A fresh token is built per response; its getType yields List<TopicContent>.
      List<TopicContent> response = JsonUtil.fromJsonList(json,
          new UserContentTypeToken(this).getType());
      if (response != null) {
        callback.onSuccess(response);
      } else {
        // A null parse result becomes an empty list, so success never carries null.
        callback.onSuccess(new ArrayList<TopicContent>());
      }
    }
  }
}
