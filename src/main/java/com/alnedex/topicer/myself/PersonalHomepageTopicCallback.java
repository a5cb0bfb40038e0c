/*
 * Appends each loaded page of topics to PersonalHomepageActivity's adapter and advances its page
 * counter. A page with fewer than ten items is taken as the last one.
 */
package com.alnedex.topicer.myself;

import com.alnedex.libsdk.api.Callback;
import com.alnedex.libsdk.model.TopicContent;
import com.alnedex.topicer.R;

import java.util.List;

/**
 * 个人主页加载话题的异步回调类
 */
class PersonalHomepageTopicCallback extends Callback<List<TopicContent>> {
    final PersonalHomepageActivity activity;

    PersonalHomepageTopicCallback(PersonalHomepageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<TopicContent> contents) {
        // For example, 7 items disable further load-more and swap in the no-data footer, while
        // exactly 10 items keep loading enabled.
        if (contents.size() < 10) {
            activity.recyclerView.disableLoadmore();
            activity.adapter.swipeCustomLoadMoreView(activity.getLayoutInflater()
                    .inflate(R.layout.recycler_view_bottom_no_data, null));
        }
        activity.page++;
        activity.adapter.addAll(contents);
    }

    @Override
    public void onFailure(String errorMsg) {
    }
}
