/*
 * Handles the result of an unfollow request made by FollowCheckedView. On success it unchecks the
 * view, which refreshes its label and colour, and notifies the optional listener with false. On
 * failure it shows the server message or a fallback string and leaves the view checked. Both paths
 * clear requesting so another toggle can be sent.
 */
package com.alnedex.topicer.widget;

import com.alnedex.util.StringUtils;
import com.alnedex.util.ToastUtils;
import com.alnedex.libsdk.api.Callback;
import com.alnedex.topicer.R;

class UnfollowCallback extends Callback {
    final FollowCheckedView view;
    final FollowCheckedView.OnFollowChangedListener listener;

    UnfollowCallback(FollowCheckedView view, FollowCheckedView.OnFollowChangedListener listener) {
        this.view = view;
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object result) {
        // The result must be a String; the id is not used.
        onUnfollowSuccess((String) result);
    }

    public void onUnfollowSuccess(String id) {
        view.setChecked(false);
        if (listener != null) {
            listener.onFollowChanged(false);
        }
        view.requesting = false;
    }

    @Override
    public void onFailure(String msg) {
        String tip = StringUtils.isNotEmpty(msg) ? msg : view.getResources().getString(R.string.follow_cancel_failed);
        ToastUtils.showShort(view.getContext(), tip);
        view.requesting = false;
    }
}
