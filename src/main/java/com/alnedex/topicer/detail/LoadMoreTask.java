/*
 * Calls the activity's loadComments from the UI handler on behalf of LoadMoreListener.
 */
package com.alnedex.topicer.detail;

class LoadMoreTask implements Runnable {
	final LoadMoreListener listener;

	LoadMoreTask(LoadMoreListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		listener.activity.loadComments();
	}
}
