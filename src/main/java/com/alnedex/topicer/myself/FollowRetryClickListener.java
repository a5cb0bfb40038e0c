/*
 * Restarts follow loading from FollowActivity's failure view. It hides the empty text and shows
 * the loading image, then starts the animation before calling loadFollows again.
 */
package com.alnedex.topicer.myself;

import android.view.View;

/**
 * 我关注界面加载失败FootView重试点击事件监听类
 */
class FollowRetryClickListener implements View.OnClickListener {
    final FollowActivity activity;

    FollowRetryClickListener(FollowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.emptyText.setVisibility(View.GONE);
        activity.loadImage.setVisibility(View.VISIBLE);
        activity.loadAnimation.start();
        activity.loadFollows();
    }
}
