/*
 * When the list asks for more items, posts a LoadMoreTask to the activity's UI handler instead of
 * loading inline; both count arguments are ignored.
 */
package com.alnedex.topicer.detail;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

class LoadMoreListener implements UltimateRecyclerView.OnLoadMoreListener {
	final DetailActivity activity;

	LoadMoreListener(DetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void loadMore(int itemsCount, int maxLastVisiblePosition) {
		activity.uiHandler.post(new LoadMoreTask(this));
	}
}
