/*
 * Built by FollowingListResponseHandler, which passes itself in, once per parsed response to give
 * JsonUtil.fromJsonList the element type.
 */
package com.alnedex.libsdk.api;

import com.google.gson.reflect.TypeToken;
import com.alnedex.libsdk.model.Following;

import java.util.List;

// Captures the generic list type for Gson.
class FollowingListTypeToken extends TypeToken<List<Following>> {

  final FollowingListResponseHandler listener;

  FollowingListTypeToken(FollowingListResponseHandler listener) {
    this.listener = listener;
  }

}
