/*
 * Clears the image cache when the view with id right_btn is clicked, then sets the settings
 * screen's cache-size text to a cleared message; a click on any other view does nothing.
 */
package com.alnedex.topicer.myself;

import android.view.View;

import com.alnedex.image.ImageLoader;
import com.alnedex.topicer.R;

/**
 * 我设置界面缓存清理按钮点击事件监听类
 */
class CacheClearClickListener implements View.OnClickListener {
    final SettingActivity activity;

    CacheClearClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (R.id.right_btn == v.getId()) {
            ImageLoader.clearCache(activity.getApplicationContext());
            activity.cacheSizeText.setText(R.string.setting_cleared_cache);
        }
    }
}
