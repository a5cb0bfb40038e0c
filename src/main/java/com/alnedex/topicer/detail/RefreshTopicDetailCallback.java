/*
 * Handles a topic detail request for DetailActivity. On success it replaces the activity's topic
 * field and posts the vote state to voteStateHandler. On failure it changes no data, so the
 * previously loaded topic stays in place.
 */
package com.alnedex.topicer.detail;

import com.alnedex.libsdk.api.Callback;
import com.alnedex.libsdk.model.TopicDetail;

/**
 * Receives a topic's detail for the detail screen. The pull-to-refresh spinner is stopped on both
 * success and failure.
 */
class RefreshTopicDetailCallback extends Callback<TopicDetail> {
    final DetailActivity activity;

    RefreshTopicDetailCallback(DetailActivity detail)
    {
        this.activity = detail;
    }

    @Override
    public void onFailure(String s)
    {
        this.activity.contentRecyclerView.setRefreshing(false);
    }

    @Override
    public void onSuccess(TopicDetail topicdetail)
    {
        this.activity.contentRecyclerView.setRefreshing(false);
        // The topic is stored before the checks below, which read it back through activity.topic,
        // so the handler also finds it there.
        activity.topic = topicdetail;
        // Agree state 1 and agree state 2 post different handler messages; any other state posts
        // none.
        if(activity.topic.getAgreeState() == 1)
            activity.voteStateHandler.sendEmptyMessage(DetailActivity.MSG_AGREE);
        if(activity.topic.getAgreeState() == 2)
            activity.voteStateHandler.sendEmptyMessage(DetailActivity.MSG_DISAGREE);
    }
}
