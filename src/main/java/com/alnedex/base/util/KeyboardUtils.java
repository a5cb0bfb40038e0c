/*
 * Shows or hides the soft keyboard for an EditText through the system InputMethodManager, with
 * static helpers only.
 */
package com.alnedex.base.util;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardUtils {
    private KeyboardUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    public static void showKeyboard(EditText editText, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The EditText generally needs focus for this request to take effect.
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideKeyboard(EditText editText, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the EditText's window token, so the view must be attached to a window; flag 0 hides
        // however the keyboard was shown.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
}
