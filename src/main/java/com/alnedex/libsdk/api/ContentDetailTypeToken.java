/*
 * Supplies the List of TopicContent type that ContentDetailResponseListener passes to
 * JsonUtil.fromJsonList.
 */
package com.alnedex.libsdk.api;

import com.google.gson.reflect.TypeToken;
import com.alnedex.libsdk.model.TopicContent;

import java.util.List;

/**
 * Gson reads the full List<TopicContent> type from this subclass, which erasure would otherwise
 * hide. outer is not used.
 */
class ContentDetailTypeToken extends TypeToken<List<TopicContent>> {


    final ContentDetailResponseListener outer;

    /**
     * A new token is built on every onResponse call.
     */
    ContentDetailTypeToken(ContentDetailResponseListener outer) {
        this.outer = outer;
    }
}
