/*
 * A plain view holder for the list's custom header, holding a reference to its adapter.
 */
package com.alnedex.topicer.message.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class HeaderViewHolder extends RecyclerView.ViewHolder {
    final MessageAdapter adapter;

    HeaderViewHolder(MessageAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }
}
