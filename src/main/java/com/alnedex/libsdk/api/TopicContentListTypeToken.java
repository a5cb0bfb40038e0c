/*
 * Gson TypeToken subclass that captures List<TopicContent>, so the content-list listener can parse
 * into that generic type.
 */
package com.alnedex.libsdk.api;

import com.google.gson.reflect.TypeToken;
import com.alnedex.libsdk.model.TopicContent;

import java.util.List;

class TopicContentListTypeToken extends TypeToken<List<TopicContent>>
{
  final TopicContentListResponse owner;

  TopicContentListTypeToken(TopicContentListResponse response)
  {
    this.owner = response;
  }
}
