package com.alnedex.libsdk.api;

import com.google.gson.reflect.TypeToken;
import com.alnedex.libsdk.model.Fans;

import java.util.List;

// Captures the generic list type for Gson.
class FansListTypeToken extends TypeToken<List<Fans>> {

  /**
   * The handler reference plays no part in the captured type.
   */
  final FansListResponseHandler listener;

  FansListTypeToken(FansListResponseHandler listener) {
    this.listener = listener;
  }

}
