/*
 * Receives the fans list for FansActivity. A non-null list gets a new FansAdapter, which is set on
 * the recycler view before the result is shown. On failure the error is logged and the failed
 * state is shown.
 */
package com.alnedex.topicer.myself;

import com.alnedex.util.Logger;
import com.alnedex.libsdk.api.Callback;
import com.alnedex.libsdk.model.Fans;
import com.alnedex.topicer.myself.adapter.FansAdapter;

import java.util.List;

/**
 * 我粉丝加载的异步回调类
 */
class FansLoadCallback extends Callback<List<Fans>> {
    final FansActivity activity;

    FansLoadCallback(FansActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<Fans> fans) {
        // A null list changes nothing: showResult is not called, and the loading state stays as it
        // was.
        if (fans != null) {
            activity.adapter = new FansAdapter(activity, fans);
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
