/*
 * Handles the result of a follow request made by FollowCheckedView. On success it checks the view,
 * which refreshes its label and colour, and notifies the optional listener. On failure it shows
 * the server message or a fallback string and leaves the checked state unchanged. Both paths clear
 * requesting, which lets the next toggle send again.
 */
package com.alnedex.topicer.widget;

import com.alnedex.util.StringUtils;
import com.alnedex.util.ToastUtils;
import com.alnedex.libsdk.api.Callback;
import com.alnedex.topicer.R;

class FollowCallback extends Callback {
    final FollowCheckedView view;
    final FollowCheckedView.OnFollowChangedListener listener;

    FollowCallback(FollowCheckedView view, FollowCheckedView.OnFollowChangedListener listener) {
        this.view = view;
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object result) {
        // The result must be a String; the id is not used.
        onFollowSuccess((String) result);
    }

    public void onFollowSuccess(String id) {
        view.setChecked(true);
        if (listener != null) {
            listener.onFollowChanged(true);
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
