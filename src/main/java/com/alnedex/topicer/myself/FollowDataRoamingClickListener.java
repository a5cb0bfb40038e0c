/*
 * Opens the system data-roaming settings screen from FollowActivity on any click of the attached
 * view, whatever its id, through Settings.ACTION_DATA_ROAMING_SETTINGS.
 */
package com.alnedex.topicer.myself;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

/**
 * 我关注界面无网络状态FootView修改网络点击事件监听类
 */
class FollowDataRoamingClickListener implements View.OnClickListener {
    final FollowActivity activity;

    FollowDataRoamingClickListener(FollowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Settings.ACTION_DATA_ROAMING_SETTINGS);
        activity.startActivity(intent);
    }
}
