package com.alnedex.topicer.widget;

import android.text.Editable;
import android.text.TextWatcher;

import com.alnedex.util.ToastUtils;

/**
 * Reverts an edit by restoring the snapshot taken just before it.
 */
class EmojiTextWatcher implements TextWatcher {
    final ContainsEmojiEditText editText;

    EmojiTextWatcher(ContainsEmojiEditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {
        // The text and cursor are saved before each edit so a rejected insertion can be rolled
        // back.
        if (!editText.ignoreChange) {
            editText.selectionStart = editText.getSelectionEnd();
            editText.lastText = charSequence.subSequence(0, charSequence.length());
        }
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        if (!editText.ignoreChange) {
            // Only insertions of two or more chars are checked. One emoji is a surrogate pair (two
            // chars), so it is caught, while single typed chars pass. The inserted chars start at
            // start, also where they replace a selection or the whole text.
            if (count >= 2) {//on input
                String input = charSequence.subSequence(start, start + count).toString();
                if(ContainsEmojiEditText.containsEmoji(input)){
                    // The flag is set before setText so the restore's own callbacks skip the
                    // check. The next onTextChanged clears it again.
                    editText.ignoreChange = true;
                    ToastUtils.showShort(editText.context, "不支持输入Emoji表情符号");
                    editText.setText(editText.lastText);

                    editText.setSelection(editText.lastText.length());
                }
            }
        } else {
            editText.ignoreChange = false;
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
