/*
 * Shows text with emoji rendered by EmojiParser and can colour either a '#'-delimited tag or a
 * leading name. Every setText call, including the one each constructor makes to reprocess inflated
 * text, passes through the override. The keepPrefix and highlightName flags persist between calls.
 * setTextWithPrefix leaves highlightName unchanged, and setNameAndContent turns highlightName on
 * until setTextWithOptions sets it again.
 */
package com.alnedex.topicer.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.alnedex.util.StringUtils;
import com.alnedex.libemojicon.EmojiParser;

public class FaceTextView extends TextView {

    private boolean keepPrefix;
    private boolean highlightName;
    /**
     * Its length decides how much of the text the name colour covers.
     */
    private String name;
    private String content;

    public FaceTextView(Context context) {
        super(context);
        setText(getText());
    }

    public FaceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText(getText());
    }

    public FaceTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setText(getText());
    }

    public void setTextWithPrefix(CharSequence text, boolean keepPrefix){
        this.keepPrefix = keepPrefix;
        setText(text);
    }

    public void setTextWithOptions(CharSequence text, boolean keepPrefix, boolean highlightName){
        this.keepPrefix = keepPrefix;
        this.highlightName = highlightName;
        setText(text);
    }

    /**
     * A null or empty name becomes "", so the text starts with the full-width colon. For "Ann" and
     * "hi" the text is "Ann：hi", and the name span covers the first 4 chars, "Ann：".
     */
    public void setNameAndContent(String name, String content){
        highlightName = true;
        if (StringUtils.isEmpty(name)) {
            this.name = "";
        } else {
            this.name = name;
        }
        this.content = content;
        setText(String.format("%s：%s", this.name, content));
    }

    @Override
    public void setText( CharSequence text, BufferType type) {
        // Empty text clears the view, with nothing to parse.
        if (TextUtils.isEmpty(text)) {
            super.setText(text, type);
            return;
        }
        String trimmedText = StringUtils.trimText(text.toString());

        // The text from the first '#' through the second is a tag. With keepPrefix it is coloured.
        // Otherwise everything up to the second '#' is dropped: "#news#hi" becomes "hi", unless a
        // name leads the text, which is then kept whole. With fewer than two '#', index1 is -1, so
        // the text is kept whole.
        String PREFIX = "#";
        int index0 = trimmedText.indexOf(PREFIX, 0);
        // The search starts just after the first '#'. With no '#' at all, both indexes are -1.
        int index1 = trimmedText.indexOf(PREFIX, index0 + 1);
        int prefix1Index = -1;
        int prefix2Index = -1;
        if (keepPrefix) {
            prefix1Index = index0;
            prefix2Index = index1;
        } else if (!highlightName) {
            trimmedText = trimmedText.substring(index1 + 1);
        }
        SpannableString spanText = EmojiParser.getInstance().parse(getContext(), trimmedText);
        if (prefix1Index >= 0 && prefix2Index >= 0) {
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#1DAF26"));
            // Covers both '#' marks inclusively. For "#news#hi" the span is 0 to 6, which is
            // "#news#".
            spanText.setSpan(colorSpan, prefix1Index, prefix2Index + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (highlightName) {
            // All text turns grey, and the span then recolours the first name.length() + 1 chars,
            // which are the name and its separator. name must already be set, for example by
            // setNameAndContent.
            setTextColor(Color.parseColor("#929292"));
            ForegroundColorSpan nameColorSpan = new ForegroundColorSpan(Color.parseColor("#2196f3"));
            spanText.setSpan(nameColorSpan, 0, name.length()+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        super.setText(spanText, type);
    }
}
