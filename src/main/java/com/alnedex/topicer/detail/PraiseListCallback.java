package com.alnedex.topicer.detail;

import android.support.v7.widget.RecyclerView;

import com.alnedex.libsdk.api.Callback;
import com.alnedex.libsdk.model.TopicContent;
import com.alnedex.util.ToastUtils;

/**
 * Adjusts the like count by one on the content that was tapped, wherever its row is by the time
 * the response comes. Example: "5" with true becomes "6". A non-numeric count throws
 * NumberFormatException.
 */
class PraiseListCallback extends Callback<Boolean> {
	final ContentListAdapter.ContentViewHolder holder;
	final TopicContent content;

	PraiseListCallback(ContentListAdapter.ContentViewHolder holder, TopicContent content) {
		this.holder = holder;
		this.content = content;
	}

	@Override
	public void onSuccess(Boolean data) {
		int count = Integer.parseInt(content.getPraiseamount());
		if(data)
		{
			count+=1;
		}
		else
		{
			count-=1;
		}
		content.setPraiseamount(String.valueOf(count));
		// The row may show another content by now, or none while the list is refreshed.
		int position = holder.getAdapterPosition();
		if (position != RecyclerView.NO_POSITION && holder.adapter.getContentAt(position) == content) {
			holder.likeView.setText(String.valueOf(count));
		}
	}

	@Override
	public void onFailure(String message) {
		ToastUtils.showShort(holder.adapter.context, message);
	}
}
