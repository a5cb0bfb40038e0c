/*
 * Handles the result of a like toggle for LikeCheckedTextView. On success it clears requesting,
 * flips the checked state and publishes a like_state_change event with no payload. On failure it
 * clears the flag and shows the server message or a network-failure fallback, leaving the state
 * unchanged.
 */
package com.alnedex.topicer.widget;

import com.alnedex.util.StringUtils;
import com.alnedex.util.ToastUtils;
import com.alnedex.libsdk.api.Callback;
import com.alnedex.libsdk.config.SdkManager;
import com.alnedex.topicer.R;

class LikeCallback extends Callback {
    final LikeCheckedTextView view;

    LikeCallback(LikeCheckedTextView view) {
        this.view = view;
    }

    @Override
    public void onSuccess(Object result) {
        onLikeSuccess((String) result);
    }

    public void onLikeSuccess(String id) {
        view.requesting = false;
        // Flipping matches the request, which asked for the opposite of the state current at send
        // time. No new request can start while one is pending.
        view.setChecked(!view.isChecked());
        SdkManager.getInstance().getModule().publish("like_state_change", null);
    }

    @Override
    public void onFailure(String msg) {
        view.requesting = false;
        String tip = StringUtils.isNotEmpty(msg) ? msg : view.getResources().getString(R.string.app_net_failed);
        ToastUtils.showShort(view.getContext(), tip);
    }
}
