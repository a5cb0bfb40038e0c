/*
 * Row holder for the header of the search result list, keeping the adapter that created it.
 */
package com.alnedex.topicer.search.result;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class HeaderViewHolder extends RecyclerView.ViewHolder {
    final SearchResultAdapter adapter;

    HeaderViewHolder(SearchResultAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }
}
