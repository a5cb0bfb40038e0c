package com.alnedex.topicer.search;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * Toggles between the result list and the defeated layout on the UI thread.
 */
class UiMessageHandler extends Handler{
    final SearchActivity activity;

    UiMessageHandler(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // showResult shows the results and hides the defeated layout, showEmpty does the reverse.
        // Any other value changes nothing.
        switch (msg.what){
            case SearchActivity.showResult:
                activity.defeatedLayout.setVisibility(View.GONE);
                activity.searchRecyclerView.setVisibility(View.VISIBLE);
                break;

            case SearchActivity.showEmpty:
                activity.defeatedLayout.setVisibility(View.VISIBLE);
                activity.searchRecyclerView.setVisibility(View.GONE);
                break;
        }
    }
}
