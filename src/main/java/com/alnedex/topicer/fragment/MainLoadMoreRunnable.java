/*
 * Posted by MainLoadMoreListener; reaches MainFragment through its owner and calls
 * loadTopics(true), the only call here that passes true.
 */
package com.alnedex.topicer.fragment;

class MainLoadMoreRunnable implements Runnable {

    final MainLoadMoreListener owner;

    MainLoadMoreRunnable(MainLoadMoreListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.mainFragment.loadTopics(true);
    }
}
