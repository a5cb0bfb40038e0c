/*
 * Receives one page of likes for LikeFragment and updates its list, paging cursor and load-more
 * state, then hides the waiting view with true. A failure only stops the pull-to-refresh spinner
 * and hides the waiting view with false.
 */
package com.alnedex.topicer.fragment;

import android.view.LayoutInflater;

import com.alnedex.libsdk.api.Callback;
import com.alnedex.libsdk.model.Like;
import com.alnedex.topicer.R;
import com.alnedex.topicer.like.LikeAdapter;

import java.util.List;

class LikeListCallback extends Callback<List<Like>> {

    final LikeFragment likeFragment;

    LikeListCallback(LikeFragment likeFragment) {
        this.likeFragment = likeFragment;
    }

    @Override
    public void onSuccess(List<Like> likes) {

        likeFragment.recyclerView.setRefreshing(false);

        // A null lastId marks a first or refreshed load, so the adapter is rebuilt instead of
        // appended to.
        if (likeFragment.lastId == null) {
            likeFragment.adapter = new LikeAdapter(likeFragment.getActivity(), likes);
            likeFragment.adapter.setCustomLoadMoreView(likeFragment.loadMoreView);
            likeFragment.recyclerView.setAdapter(likeFragment.adapter);
            likeFragment.recyclerView.enableLoadmore();
        } else {
            likeFragment.adapter.addItems(likes);
        }

        // lastId becomes the id of the adapter's final item, the cursor for the next page; an
        // empty first page leaves it null.
        if (likeFragment.adapter.getAdapterItemCount() > 0) {
            likeFragment.lastId = likeFragment.adapter.getItem(likeFragment.adapter.getAdapterItemCount() - 1).getId();
        }

        // Seven items disable load-more and show the no-data footer; exactly ten keep it enabled.
        if (likes.size() < 10) {
            likeFragment.recyclerView.disableLoadmore();
            likeFragment.adapter.swipeCustomLoadMoreView(LayoutInflater.from(likeFragment.getActivity()).inflate(R.layout.recycler_view_bottom_no_data, null));
        }

        likeFragment.hideWaiting(true);
    }

    @Override
    public void onFailure(String reason) {
        likeFragment.recyclerView.setRefreshing(false);
        likeFragment.hideWaiting(false);
    }
}
