package com.alnedex.topicer.detail;

import com.alnedex.libsdk.model.TopicContent;
import com.alnedex.topicer.widget.FollowCheckedView;

/**
 * Writes the new follow state into the content that was tapped so a rebind keeps it, wherever its
 * row is by then.
 */
class FollowStateListener implements FollowCheckedView.OnFollowChangedListener
{
	final TopicContent content;

	FollowStateListener(TopicContent content)
	{
		this.content = content;
	}

	@Override
	public void onFollowChanged(boolean followed)
	{
		content.setIsfollow(followed);
	}
}
