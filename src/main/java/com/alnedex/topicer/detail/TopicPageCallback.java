/*
 * Appends one page of contents to the detail list and advances the page index; failures are
 * ignored.
 */
package com.alnedex.topicer.detail;

import com.alnedex.libsdk.api.Callback;
import com.alnedex.libsdk.model.TopicContent;
import com.alnedex.topicer.R;

import java.util.List;

class TopicPageCallback extends Callback<List<TopicContent>>
{
	final DetailActivity activity;

	TopicPageCallback(DetailActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onSuccess(List<TopicContent> contents)
	{
		activity.pageIndex++;
		activity.adapter.appendContents(contents);
		// A page of fewer than 10 items counts as the last: load-more is turned off and the footer
		// becomes a no-data view. Example: 7 items end paging, while 10 keep load-more on.
		if (contents.size() < 10)
		{
			activity.contentRecyclerView.disableLoadmore();
			activity.adapter.swipeCustomLoadMoreView(activity.getLayoutInflater().inflate(R.layout.recycler_view_bottom_no_data, null));
		}
		else
		{
			activity.contentRecyclerView.enableLoadmore();
		}
	}

	@Override
	public void onFailure(String message)
	{
	}
}
