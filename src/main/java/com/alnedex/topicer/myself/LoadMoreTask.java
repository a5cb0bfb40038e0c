/*
 * Runnable that LoadMoreListener posts; when the handler runs it, it calls the homepage activity's
 * loadContents.
 */
package com.alnedex.topicer.myself;

class LoadMoreTask implements Runnable {

	final LoadMoreListener listener;

	LoadMoreTask(LoadMoreListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		listener.activity.loadContents();
	}
}
