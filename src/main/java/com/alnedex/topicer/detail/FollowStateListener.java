package com.alnedex.topicer.detail;

import com.alnedex.topicer.widget.FollowCheckedView;

/**
 * Writes the new follow state into the model at the holder's current position so a rebind keeps
 * it.
 */
class FollowStateListener implements FollowCheckedView.OnFollowChangedListener
{
	final ContentListAdapter.ContentViewHolder holder;

	FollowStateListener(ContentListAdapter.ContentViewHolder holder)
	{
		this.holder = holder;
	}

	@Override
	public void onFollowChanged(boolean followed)
	{
		holder.adapter.getContentAt(holder.getAdapterPosition()).setIsfollow(followed);
	}
}
