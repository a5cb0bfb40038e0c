/*
 * Forwards every text change of a ClearEditText to its refreshClearDrawable, so the clear icon
 * follows the text.
 */
package com.alnedex.libsdk.widget;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows or hides ClearEditText's clear icon as its text changes.
 */
final class ClearTextWatcher implements TextWatcher {

    final ClearEditText editText;

    ClearTextWatcher(ClearEditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Fires on each edit, including setText from code, so the icon also updates when the text
        // is changed programmatically.
        editText.refreshClearDrawable();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
