package com.alnedex.topicer.detail;

import com.alnedex.libsdk.api.Callback;
import com.alnedex.util.ToastUtils;

/**
 * Adjusts the like count by one using the row's position at response time. Example: "5" with true
 * becomes "6". A non-numeric count throws NumberFormatException.
 */
class PraiseListCallback extends Callback<Boolean> {
	final ContentListAdapter.ContentViewHolder holder;

	PraiseListCallback(ContentListAdapter.ContentViewHolder holder) {
		this.holder = holder;
	}

	@Override
	public void onSuccess(Boolean data) {
		int count = Integer.parseInt(holder.adapter.getContentAt(holder.getAdapterPosition()).getPraiseamount());
		if(data)
		{
			count+=1;
		}
		else
		{
			count-=1;
		}
		holder.adapter.getContentAt(holder.getAdapterPosition()).setPraiseamount(String.valueOf(count));
		holder.likeView.setText(String.valueOf(count));
	}

	@Override
	public void onFailure(String message) {
		ToastUtils.showShort(holder.adapter.context, message);
	}
}
