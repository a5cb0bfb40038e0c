/*
 * Holds the list header view that CommentAdapter creates, together with a reference back to that
 * adapter.
 */
package com.alnedex.topicer.detail;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class HeaderViewHolder extends RecyclerView.ViewHolder {

   final  CommentAdapter adapter;
    HeaderViewHolder(CommentAdapter ca, View itemView) {

        super(itemView);
        adapter = ca;
    }
}
