/*
 * Volley success listener that logs the JSON body and parses it into a UserInfo through JsonUtil
 * for the callback. A missing callback or a null body ends the call, and manager is never read.
 */
package com.alnedex.libsdk.api;

import com.alnedex.libsdk.model.UserInfo;
import com.alnedex.util.JsonUtil;
import com.alnedex.util.Logger;

/**
 * There is no failure branch. The parsed result, even when null, goes straight to onSuccess.
 */
class UserInfoResponseHandler implements com.android.volley.Response.Listener<String> {
  final RemoteApi manager;
  final Callback callback;

  UserInfoResponseHandler(RemoteApi manager, Callback callback) {
    this.manager = manager;
    this.callback = callback;
  }

  @Override
  public void onResponse(String json) {
    if (callback != null && json != null) {
      Logger.debug("getLikeList response:" + json);
      UserInfo response = JsonUtil.fromJson(json, UserInfo.class);
      callback.onSuccess(response);
    }
  }
}
