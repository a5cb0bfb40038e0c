/*
 * Gives HotTopicsResponseListener the generic list type for JsonUtil.fromJsonList, with a fresh
 * token made for each response. The listener field is not read.
 */
package com.alnedex.libsdk.api;

import com.google.gson.reflect.TypeToken;
import com.alnedex.libsdk.model.Topic;

import java.util.List;

/**
 * Subclassing TypeToken keeps the List<Topic> type argument available at runtime.
 */
class HotTopicsTypeToken extends TypeToken<List<Topic>> {
	final HotTopicsResponseListener listener;
	
	HotTopicsTypeToken(HotTopicsResponseListener listener) {
		this.listener = listener;
	}
}
