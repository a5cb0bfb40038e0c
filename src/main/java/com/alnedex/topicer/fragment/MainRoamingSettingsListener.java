/*
 * Click handler for MainFragment; the intent is started through the fragment and uses a platform
 * Settings action constant, so no package or component is named.
 */
package com.alnedex.topicer.fragment;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

/**
 * Opens the system data-roaming settings screen.
 */
class MainRoamingSettingsListener implements View.OnClickListener {

    final MainFragment mainFragment;

    MainRoamingSettingsListener(MainFragment mainFragment) {
        this.mainFragment = mainFragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Settings.ACTION_DATA_ROAMING_SETTINGS);
        mainFragment.startActivity(intent);
    }
}
