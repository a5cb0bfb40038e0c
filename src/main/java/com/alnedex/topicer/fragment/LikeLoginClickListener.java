/*
 * Click handler for LikeFragment that opens LoginInActivity with an explicit intent started from
 * the fragment, so the login screen opens over the fragment's host activity.
 */
package com.alnedex.topicer.fragment;

import android.content.Intent;
import android.view.View;

import com.alnedex.topicer.myself.LoginInActivity;

class LikeLoginClickListener implements View.OnClickListener {

    final LikeFragment likeFragment;

    LikeLoginClickListener(LikeFragment likeFragment) {
        this.likeFragment = likeFragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(likeFragment.getActivity(), LoginInActivity.class);
        likeFragment.startActivity(intent);
    }
}
