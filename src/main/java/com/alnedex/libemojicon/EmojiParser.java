/*
 * Turns "[emoji_N]" codes into picture spans and maps emoji numbers to drawable ids by reflection
 * on EmojiconR.EmojiDrawableRes. FaceRelativeLayout uses code and resId to build its panel, and
 * uses parse through the shared instance to insert picked emoji.
 */
package com.alnedex.libemojicon;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Shows emoji codes ("[emoji_N]") as their pictures: each code becomes an ImageSpan over its own
 * text, so the text keeps its length.
 */
public class EmojiParser {
    /**
     * \d+ captures the number; e.g. "[emoji_12]" gives group "12".
     */
    private static final Pattern CODE = Pattern.compile("\\[emoji_(\\d+)\\]");
    private static final EmojiParser instance = new EmojiParser();

    public static EmojiParser getInstance() {
        return instance;
    }

    /** The code that stands for emoji number n in text. */
    static String code(int n) {
        return "[emoji_" + n + "]";
    }

    /** The picture of emoji number n, through EmojiconR; 0 when there is none. */
    static int resId(int n) {
        try {
            // Reads the static int field named emoji_N; a missing field or any other failure gives
            // 0.
            return EmojiconR.EmojiDrawableRes.class.getField("emoji_" + n).getInt(null);
        } catch (Exception e) {
            return 0;
        }
    }

    public SpannableString parse(Context context, String text) {
        SpannableString spannable = new SpannableString(text);
        // 20 dp in pixels; e.g. density 3.0 gives a 60 px square.
        int size = (int) (20 * context.getResources().getDisplayMetrics().density);
        Matcher matcher = CODE.matcher(text);
        while (matcher.find()) {
            // Integer.parseInt throws NumberFormatException for digit runs beyond the int range,
            // and parse doesn't catch it.
            int id = resId(Integer.parseInt(matcher.group(1)));
            // Numbers without a drawable stay as plain text.
            if (id != 0) {
                Drawable drawable = context.getResources().getDrawable(id);
                drawable.setBounds(0, 0, size, size);
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps text typed at either edge outside the span.
                spannable.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), matcher.start(), matcher.end(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable;
    }
}
