/*
 * Receives the hot-topic list for SearchActivity and prepends it into defeatedAdapter, building an
 * adapter over defeatedTopics if that field is null. Failures are ignored, so the hot-topic list
 * stays as it was.
 */
package com.alnedex.topicer.search;

import com.alnedex.libsdk.api.Callback;
import com.alnedex.libsdk.model.Topic;
import com.alnedex.topicer.search.result.SearchResultAdapter;

import java.util.List;

class DefaultTopicsCallback extends Callback<List<Topic>> {

    final SearchActivity activity;

    DefaultTopicsCallback(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<Topic> topics) {
        if (activity.defeatedAdapter == null) {
            activity.defeatedAdapter = new SearchResultAdapter(activity, activity.defeatedTopics);
        }
        activity.defeatedAdapter.prependTopics(topics);
    }

    @Override
    public void onFailure(String errorInfo) {
    }
}
