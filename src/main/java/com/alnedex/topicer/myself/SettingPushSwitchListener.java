/*
 * Saves each change of the settings push switch under the preference key push_setting as the new
 * checked value. It stores only that flag.
 */
package com.alnedex.topicer.myself;

import android.widget.CompoundButton;

import com.alnedex.util.PreferenceUtil;

/**
 * 设置界面 推送开关切换监听类
 */
class SettingPushSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final SettingActivity activity;

    SettingPushSwitchListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        PreferenceUtil.put(activity, "push_setting", isChecked);
    }
}
