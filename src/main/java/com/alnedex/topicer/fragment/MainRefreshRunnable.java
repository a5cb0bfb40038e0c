/*
 * Posted by MainSwipeRefreshListener; reaches MainFragment through its owner and calls
 * loadTopics(false), as the retry button does.
 */
package com.alnedex.topicer.fragment;

class MainRefreshRunnable implements Runnable {

    final MainSwipeRefreshListener owner;

    MainRefreshRunnable(MainSwipeRefreshListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.mainFragment.loadTopics(false);
    }
}
