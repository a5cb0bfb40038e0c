/*
 * Closes the publishing activity, but only when the clicked view's id matches the right button's;
 * a click from any other view does nothing.
 */
package com.alnedex.topicer.detail;

import android.view.View;

import com.alnedex.topicer.R;

class CloseClickListener implements android.view.View.OnClickListener{

    final PublishContentActivity activity;

    CloseClickListener(PublishContentActivity publishcontentactivity)
    {
        this.activity = publishcontentactivity;
    }

    @Override
    public void onClick(View view)
    {
        if(R.id.right_btn == view.getId())
            activity.finish();
    }
}
