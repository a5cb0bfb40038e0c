/*
 * Reacts to the recycler view's load-more event by posting a LoadMoreTask to the homepage
 * activity's main handler. loadContents then runs when that handler processes it, not inside the
 * callback, and the item counts are ignored.
 */
package com.alnedex.topicer.myself;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

class LoadMoreListener implements UltimateRecyclerView.OnLoadMoreListener {
	final PersonalHomepageActivity activity;

	LoadMoreListener(PersonalHomepageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void loadMore(int itemsCount, int maxCount) {
		activity.mainHandler.post(new LoadMoreTask(this));
	}
}
