/*
 * Restarts fan loading from FansActivity's failure view. It hides the empty text and shows the
 * loading image, then starts the animation before calling loadFans again.
 */
package com.alnedex.topicer.myself;

import android.view.View;

/**
 * 我粉丝界面加载失败FootView重试点击事件监听类
 */
class FansRetryClickListener implements View.OnClickListener {
    final FansActivity activity;

    FansRetryClickListener(FansActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.emptyText.setVisibility(View.GONE);
        activity.loadImage.setVisibility(View.VISIBLE);
        activity.loadAnimation.start();
        activity.loadFans();
    }
}
