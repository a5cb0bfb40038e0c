/*
 * An EditText that attaches an EmojiTextWatcher in every constructor. The package-private fields
 * are state shared with that watcher: lastText and selectionStart hold the text before each
 * change, and ignoreChange skips the check for the one change the watcher causes when it restores
 * lastText.
 */
package com.alnedex.topicer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class ContainsEmojiEditText extends EditText {

    Context context;
    boolean ignoreChange;
    CharSequence lastText;
    int selectionStart;

    public ContainsEmojiEditText(Context context) {
        super(context);
        this.context = context;
        addEmojiGuard();
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        addEmojiGuard();
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        addEmojiGuard();
    }

    /**
     * Returns true at the first disallowed char. An empty string gives false.
     */
    public static boolean containsEmoji(String source) {
        int len = source.length();
        for (int i = 0; i < len; i++) {
            if (!isAllowedChar(source.charAt(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Surrogate halves (0xD800 to 0xDFFF) fall outside every allowed range, so any character
     * beyond the basic plane, such as most emoji, is reported. Control chars below 0x20, other
     * than NUL, tab, LF and CR, are also rejected.
     */
    private static boolean isAllowedChar(char codePoint) {
        return (codePoint == 0x0)
                || (codePoint == 0x9)
                || (codePoint == 0xA)
                || (codePoint == 0xD)
                || ((codePoint >= 0x20) && (codePoint <= 0xD7FF))
                || ((codePoint >= 0xE000) && (codePoint <= 0xFFFD))
                || ((codePoint >= 0x10000) && (codePoint <= 0x10FFFF)) ;
    }

    private void addEmojiGuard(){
        addTextChangedListener(new EmojiTextWatcher(this));
    }
}
