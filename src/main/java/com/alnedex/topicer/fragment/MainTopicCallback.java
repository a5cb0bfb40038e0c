/*
 * Receives a page of topics for MainFragment. With refresh true it appends to the existing adapter
 * and advances currentPage. With false it builds a new SearchResultAdapter, re-enables load-more
 * and sets currentPage to 2, the page after the one shown. Success ends with hideWaiting(true);
 * failure shows a network toast and hideWaiting(false).
 */
package com.alnedex.topicer.fragment;

import com.alnedex.libsdk.api.Callback;
import com.alnedex.libsdk.model.Topic;
import com.alnedex.topicer.R;
import com.alnedex.topicer.search.result.SearchResultAdapter;
import com.alnedex.util.Logger;
import com.alnedex.util.ToastUtils;

import java.util.List;

class MainTopicCallback extends Callback<List<Topic>> {

    final MainFragment mainFragment;
    final boolean refresh;

    MainTopicCallback(MainFragment mainFragment, boolean refresh) {
        this.mainFragment = mainFragment;
        this.refresh = refresh;
    }

    @Override
    public void onSuccess(List<Topic> topics) {

        Logger.log("topic size" + topics.size());

        if (refresh) {
            mainFragment.adapter.appendTopics(topics);
            mainFragment.currentPage++;

            // A short page, for example six topics, disables load-more and swaps in the no-data
            // footer; only the appending path checks size.
            if (topics.size() < 10) {
                mainFragment.recyclerView.disableLoadmore();
                mainFragment.adapter.swipeCustomLoadMoreView(mainFragment.getActivity().getLayoutInflater().inflate(R.layout.recycler_view_bottom_no_data, null));
            }
        } else {
            mainFragment.adapter = new SearchResultAdapter(mainFragment.getActivity(), topics);
            mainFragment.recyclerView.setAdapter(mainFragment.adapter);
            mainFragment.adapter.setCustomLoadMoreView(mainFragment.loadMoreView);
            mainFragment.recyclerView.enableLoadmore();
            mainFragment.currentPage = 2;
        }

        mainFragment.hideWaiting(true);
    }

    @Override
    public void onFailure(String reason) {
        ToastUtils.showShort(mainFragment.getActivity(), R.string.app_net_failed);
        mainFragment.hideWaiting(false);
    }
}
