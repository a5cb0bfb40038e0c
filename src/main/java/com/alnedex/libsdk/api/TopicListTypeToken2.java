package com.alnedex.libsdk.api;

import com.google.gson.reflect.TypeToken;
import com.alnedex.libsdk.model.Topic;

import java.util.List;

/**
 * Subclassing TypeToken keeps the List<Topic> type argument available at runtime.
 */
class TopicListTypeToken2 extends TypeToken<List<Topic>> {
	final TopicListResponseListener listener;
	
	TopicListTypeToken2(TopicListResponseListener listener) {
		this.listener = listener;
	}
}
