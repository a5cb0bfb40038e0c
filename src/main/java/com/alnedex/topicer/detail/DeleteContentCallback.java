/*
 * Removes a deleted content from the adapter that owns the tapped row, matching it by the id
 * captured when the request was made rather than by row position; failure shows a short network
 * error through the adapter's context.
 */
package com.alnedex.topicer.detail;

import com.alnedex.libsdk.api.Callback;
import com.alnedex.topicer.R;
import com.alnedex.util.ToastUtils;

class DeleteContentCallback extends Callback {
	final ContentListAdapter.ContentViewHolder holder;
	final String contentId;

	DeleteContentCallback(ContentListAdapter.ContentViewHolder holder, String contentId) {
		this.holder = holder;
		this.contentId = contentId;
	}

	public void onContentDeleted(String content)
	{

		holder.adapter.removeContent(contentId);
	}

	@Override
	public void onSuccess(Object data) {
		onContentDeleted((String) data);
	}

	@Override
	public void onFailure(String message) {
		ToastUtils.showShort(holder.adapter.context, R.string.app_net_failed);
	}
}
