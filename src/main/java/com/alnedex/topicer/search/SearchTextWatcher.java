/*
 * Reruns the search on each edit of the search box, once the text has changed; the other two
 * callbacks do nothing.
 */
package com.alnedex.topicer.search;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * A changed search text starts the search again from page 1.
 */
class SearchTextWatcher implements TextWatcher {

    final SearchActivity activity;

    SearchTextWatcher(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Reset before doSearch so the new query fetches its first page instead of continuing the
        // old query's paging; the text is trimmed, so spaces alone search for empty text.
        activity.page = 1;
        activity.doSearch(false, s.toString().trim());
    }
}
