package com.alnedex.topicer.detail;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Header holder. It only keeps the adapter.
 */
class HeaderViewHolder2 extends RecyclerView.ViewHolder
{
	final ContentListAdapter adapter;

	HeaderViewHolder2(ContentListAdapter adapter ,View headerView)
	{
		super(headerView);
		this.adapter = adapter;
	}
}
