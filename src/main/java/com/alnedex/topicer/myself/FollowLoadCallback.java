/*
 * Receives the followed-users list for FollowActivity. A non-null list gets a new FollowAdapter,
 * which is set on the recycler view before the result is shown. On failure the error is logged and
 * the failed state is shown.
 */
package com.alnedex.topicer.myself;

import com.alnedex.util.Logger;
import com.alnedex.libsdk.api.Callback;
import com.alnedex.libsdk.model.Following;
import com.alnedex.topicer.myself.adapter.FollowAdapter;

import java.util.List;

/**
 * 我关注加载的异步回调类
 */
class FollowLoadCallback extends Callback<List<Following>> {
    final FollowActivity activity;

    FollowLoadCallback(FollowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<Following> follows) {
        // A null list changes nothing: showResult is not called, and the loading state stays as it
        // was.
        if (follows != null) {
            activity.adapter = new FollowAdapter(activity, follows);
            activity.recyclerView.setAdapter(activity.adapter);
            activity.showResult(true);
        }
    }

    @Override
    public void onFailure(String errorMsg) {
        Logger.error(errorMsg);
        activity.showResult(false);
    }
}
