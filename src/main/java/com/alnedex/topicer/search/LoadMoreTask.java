/*
 * Runs a load-more search: it repeats the activity's last keyword with isLoadMore true and uses
 * the current page.
 */
package com.alnedex.topicer.search;

class LoadMoreTask implements Runnable{

    final PageLoadMoreListener listener;

    LoadMoreTask(PageLoadMoreListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.doSearch(true,listener.activity.keyword);
    }
}
