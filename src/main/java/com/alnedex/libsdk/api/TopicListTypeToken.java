/*
 * Gson TypeToken subclass that captures List<Topic>, so the topic-list listener can parse into
 * that generic type.
 */
package com.alnedex.libsdk.api;

import com.google.gson.reflect.TypeToken;
import com.alnedex.libsdk.model.Topic;

import java.util.List;

class TopicListTypeToken extends TypeToken<List<Topic>>
{
  final TopicListResponse owner;

  TopicListTypeToken(TopicListResponse response)
  {
    this.owner = response;
  }
}
