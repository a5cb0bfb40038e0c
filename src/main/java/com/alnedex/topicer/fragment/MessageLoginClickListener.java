/*
 * Click handler for MessageFragment that opens LoginInActivity through an explicit intent started
 * from the fragment, the same action LikeLoginClickListener performs for LikeFragment.
 */
package com.alnedex.topicer.fragment;

import android.content.Intent;
import android.view.View;

import com.alnedex.topicer.myself.LoginInActivity;

class MessageLoginClickListener implements View.OnClickListener {

    final MessageFragment messageFragment;

    MessageLoginClickListener(MessageFragment messageFragment) {
        this.messageFragment = messageFragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(messageFragment.getActivity(), LoginInActivity.class);
        messageFragment.startActivity(intent);
    }
}
