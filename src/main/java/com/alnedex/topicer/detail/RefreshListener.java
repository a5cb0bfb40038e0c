/*
 * Passes each swipe-to-refresh gesture straight to DetailActivity.refresh and does no work of its
 * own.
 */
package com.alnedex.topicer.detail;

import android.support.v4.widget.SwipeRefreshLayout;

class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
	final DetailActivity activity;

	RefreshListener(DetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.refresh();
	}
}
