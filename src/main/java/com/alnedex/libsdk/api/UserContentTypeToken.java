/*
 * Built by UserContentResponseHandler, which passes itself in, once per parsed response to give
 * JsonUtil.fromJsonList the element type.
 */
package com.alnedex.libsdk.api;

import com.google.gson.reflect.TypeToken;
import com.alnedex.libsdk.model.TopicContent;

import java.util.List;

// Captures the generic list type for Gson.
class UserContentTypeToken extends TypeToken<List<TopicContent>> {

  final UserContentResponseHandler listener;

  UserContentTypeToken(UserContentResponseHandler listener) {
    this.listener = listener;
  }

}
