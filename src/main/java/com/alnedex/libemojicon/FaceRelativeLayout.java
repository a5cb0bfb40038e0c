/*
 * Builds the emoji panel once inflation finishes. onFinishInflate looks up the input, panel and
 * face button, then scans emoji numbers from 1 upward until EmojiParser.resId returns 0 and packs
 * them into grids shown as ViewPager pages. The face button and every emoji cell share onClick,
 * which tells them apart by view id and by a String tag holding the emoji code. A picked code goes
 * into editText at the cursor, as the span EmojiParser.parse builds.
 */
package com.alnedex.libemojicon;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * An input bar with an emoji panel: the face button (btn_face) shows or hides the panel
 * (ll_facechoose), whose pages (vp_contains) insert a chosen emoji's code into the input
 * (et_sendmessage). The views come from the child layout a subclass inflates.
 */
public class FaceRelativeLayout extends RelativeLayout implements View.OnClickListener {
    /**
     * 21 cells fill three rows of the seven-column grid.
     */
    private static final int PER_PAGE = 21;

    /**
     * Assigned in onFinishInflate, so it is null before inflation completes.
     */
    public EditText editText;
    private View facePanel;

    public FaceRelativeLayout(Context context) {
        super(context);
    }

    public FaceRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FaceRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The ids must belong to this layout's inflated children; if one is missing, findViewById
     * returns null and the calls below throw.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        editText = (EditText) findViewById(EmojiconR.IdRes.et_sendmessage);
        facePanel = findViewById(EmojiconR.IdRes.ll_facechoose);
        findViewById(EmojiconR.IdRes.btn_face).setOnClickListener(this);
        final List<View> pages = new ArrayList<View>();
        List<Integer> page = new ArrayList<Integer>();
        // The first number without a drawable stops the scan, so the numbering must run without
        // gaps; e.g. 45 emoji give pages of 21, 21 and 3.
        for (int n = 1; EmojiParser.resId(n) != 0; n++) {
            page.add(n);
            if (page.size() == PER_PAGE) {
                pages.add(grid(page));
                page = new ArrayList<Integer>();
            }
        }
        // A final partial page is added only when it holds at least one emoji, so no empty page
        // appears.
        if (!page.isEmpty()) {
            pages.add(grid(page));
        }
        ((ViewPager) findViewById(EmojiconR.IdRes.vp_contains)).setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }

    /**
     * Each call gets its own list, since onFinishInflate starts a new one after passing a full
     * page here.
     */
    private GridView grid(final List<Integer> emoji) {
        GridView grid = new GridView(getContext());
        grid.setNumColumns(7);
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return emoji.size();
            }

            @Override
            public Object getItem(int position) {
                return emoji.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A new cell is created on every call instead of reusing convertView.
                ImageView face = new ImageView(getContext());
                face.setImageResource(EmojiParser.resId(emoji.get(position)));
                // The tag carries the emoji's code text to onClick.
                face.setTag(EmojiParser.code(emoji.get(position)));
                face.setOnClickListener(FaceRelativeLayout.this);
                return face;
            }
        });
        return grid;
    }

    /**
     * The face button shows or hides the panel; an emoji inserts its code at the cursor.
     */
    @Override
    public void onClick(View v) {
        // grid gives emoji cells no id, so only the face button matches here and cells go on to
        // the tag check.
        if (v.getId() == EmojiconR.IdRes.btn_face) {
            facePanel.setVisibility(facePanel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else if (v.getTag() instanceof String) {
            String code = (String) v.getTag();
            // getSelectionStart is −1 when the field has no cursor, and Math.max then inserts at
            // the start.
            editText.getText().insert(Math.max(editText.getSelectionStart(), 0),
                    EmojiParser.getInstance().parse(getContext(), code));
        }
    }
}
