/*
 * Builds one equal-width TextView tab per page of a ViewPager and keeps the tabs' selected state
 * in step with the pager. setViewPager must come first: notifyDataSetChanged reads the pager and
 * its adapter, so calling it earlier throws. Page events reach the indicator, which updates the
 * selection, and are then passed on to the optional listener from setOnPageChangeListener.
 */
package com.alnedex.libsdk.widget.viewpagerindicator;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of tabs for a ViewPager, each with its page title and icon (from TabIconAdapter). A tap
 * selects the page; the current page's tab is selected.
 */
public class IconTabPageIndicator extends LinearLayout implements ViewPager.OnPageChangeListener {
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener listener;

    public IconTabPageIndicator(Context context) {
        super(context);
    }

    public IconTabPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        // This replaces any page listener already set on the pager, so other code has to register
        // through the indicator instead.
        pager.setOnPageChangeListener(this);
        notifyDataSetChanged();
    }

    /** Receives the pager's events after the indicator. */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.listener = listener;
    }

    /** Builds the tabs again from the adapter's titles and icons. */
    public void notifyDataSetChanged() {
        // The old tabs are dropped first, so repeated calls rebuild the row instead of stacking
        // duplicates.
        removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setText(adapter.getPageTitle(i));
            if (adapter instanceof TabIconAdapter) {
                // The icon goes above the text; the zeros leave the left, right and bottom without
                // a drawable.
                tab.setCompoundDrawablesWithIntrinsicBounds(0, ((TabIconAdapter) adapter).getIconResId(i), 0, 0);
            }
            // A final copy of i is needed so the anonymous click listener can capture it.
            final int index = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(index);
                }
            });
            // Width 0 with weight 1 splits the row evenly; for example, four pages give each tab a
            // quarter of the width.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // The new tabs start unselected, so the pager's current page is marked at once.
        setCurrentItem(viewPager.getCurrentItem());
    }

    public void setCurrentItem(int item) {
        for (int i = 0; i < getChildCount(); i++) {
            // Exactly one tab is selected when item is in range; an out-of-range item leaves every
            // tab unselected.
            getChildAt(i).setSelected(i == item);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (listener != null) {
            listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // The selection is updated before the outside listener runs, so that listener already sees
        // the new tab selected.
        setCurrentItem(position);
        if (listener != null) {
            listener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (listener != null) {
            listener.onPageScrollStateChanged(state);
        }
    }
}
