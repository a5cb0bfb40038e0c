/*
 * Click handler for LikeFragment; the intent is started through the fragment and uses a platform
 * Settings action constant, so no package or component is named.
 */
package com.alnedex.topicer.fragment;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

/**
 * Opens the system data-roaming settings screen.
 */
class LikeRoamingSettingsListener implements View.OnClickListener {

    final LikeFragment likeFragment;

    LikeRoamingSettingsListener(LikeFragment likeFragment) {
        this.likeFragment = likeFragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Settings.ACTION_DATA_ROAMING_SETTINGS);
        likeFragment.startActivity(intent);
    }
}
