/*
 * Gson TypeToken subclass that captures List<Like>, so JsonUtil can parse into that generic type.
 */
package com.alnedex.libsdk.api;

import com.google.gson.reflect.TypeToken;
import com.alnedex.libsdk.model.Like;

import java.util.List;

class LikeListTypeToken extends TypeToken<List<Like>>
{
  final LikeListResponse owner;

  LikeListTypeToken(LikeListResponse response)
  {
    this.owner = response;
  }
}
