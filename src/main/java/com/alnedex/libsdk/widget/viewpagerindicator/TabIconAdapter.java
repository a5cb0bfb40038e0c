package com.alnedex.libsdk.widget.viewpagerindicator;

/**
 * A pager adapter whose pages have tab icons.
 */
public interface TabIconAdapter {
    /** The icon (usually a selector over the selected state) of the page's tab. */
    int getIconResId(int position);
}
