/*
 * Applies the image-load option picked in the settings dialog. The position goes to
 * ImageLoader.setLoadPolicy and also indexes imageLoadTypes for the label, so the array's order
 * must match the policy positions.
 */
package com.alnedex.topicer.myself;

import com.alnedex.image.ImageLoader;
import com.alnedex.topicer.common.DialogUtil;

/**
 * 我设置界面图片加载选项选择监听类
 */
class SettingItemSelectListener implements DialogUtil.ItemSelectedCallback {
    final SettingActivity activity;

    SettingItemSelectListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int position) {
        ImageLoader.setLoadPolicy(activity, position);
        activity.picturesLoadingText.setText(activity.imageLoadTypes[position]);
    }
}
