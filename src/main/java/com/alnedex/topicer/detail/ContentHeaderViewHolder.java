/*
 * A RecyclerView holder that wraps the given header view as it is and keeps the ContentListAdapter
 * for later use; it looks up no child views.
 */
package com.alnedex.topicer.detail;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Header holder. It only keeps the adapter.
 */
class ContentHeaderViewHolder extends RecyclerView.ViewHolder
{
	final ContentListAdapter adapter;

	ContentHeaderViewHolder(ContentListAdapter adapter ,View headerView)
	{
		super(headerView);
		this.adapter = adapter;
	}
}
