/*
 * Confirms leaving the publish screen: a click finishes the activity only when the clicked view's
 * id is R.id.right_btn, and any other click does nothing.
 */
package com.alnedex.topicer.detail;

import android.view.View;

import com.alnedex.topicer.R;

class ExitClickListener implements View.OnClickListener {


    final PublishContentActivity activity;

    ExitClickListener(PublishContentActivity pca){
        activity = pca;
    }
    @Override
    public void onClick(View v) {
        if (R.id.right_btn == v.getId()) {
            activity.finish();
        }
    }

}
