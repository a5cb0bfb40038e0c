/*
 * Minimal view holder for the like list's header row, which keeps the LikeAdapter that created it.
 */
package com.alnedex.topicer.like;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class HeaderViewHolder extends RecyclerView.ViewHolder {
    final LikeAdapter adapter;

    HeaderViewHolder(LikeAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }
}
