/*
 * Extends EditText with a right-side clear icon that is shown only while the field is focused and
 * holds text; releasing a touch on it empties the field. initView installs the icon, and the
 * setCompoundDrawables override captures it in clearDrawable, keeping the last non-null right
 * drawable even while hidden. refreshClearDrawable and onFocusChanged toggle it, and initView
 * registers a ClearTextWatcher on this view.
 */
package com.alnedex.libsdk.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.alnedex.libsdk.Res;

/**
 * 自定带清楚按钮的编辑框
 */
public class ClearEditText extends EditText {

    private Drawable clearDrawable;

    private Rect drawableBounds;

    public ClearEditText(Context context) {
        super(context);
        initView();
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        setCompoundDrawablePadding((int) getResources().getDimension(Res.dimen.medium));
        setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(Res.drawable.edit_close), null);
        refreshClearDrawable();
        addTextChangedListener(new ClearTextWatcher(this));
    }

    /**
     * An empty field drops all compound drawables. A non-empty field shows the remembered icon
     * only when focused; otherwise the current drawables are left as they are.
     */
    final void refreshClearDrawable() {
        if (getText().toString().length() == 0) {
            setCompoundDrawables(null, null, null, null);
        } else {
            if (hasFocus()) {
                setCompoundDrawables(null, null, clearDrawable, null);
            }
        }
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        clearDrawable = null;
        drawableBounds = null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (clearDrawable != null) {
            drawableBounds = clearDrawable.getBounds();
            int x = (int) event.getX();
            int distance = (getWidth() - x);
            // The hit area reaches inward from the right edge by the icon width, plus half the
            // drawable padding, plus the right padding. For example, a 24 px icon, 16 px padding
            // and 10 px right padding give 42 px, so a touch 30 px from the edge hits.
            if (event.getY() < getHeight() && event.getY() > 0 && distance > 0 && distance < (drawableBounds.width() + getCompoundDrawablePadding() / 2 + getPaddingRight())) {
                // clearDrawable survives while hidden, so press and release act only when the icon
                // is displayed: press sets level 1, and release clears the text and resets the
                // level.
                if (getCompoundDrawables()[2] != null) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        clearDrawable.setLevel(1);
                    } else if (event.getAction() == MotionEvent.ACTION_UP) {
                        setText("");
                        clearDrawable.setLevel(0);
                    }
                }
            } else {
                if (clearDrawable.getLevel() != 0) {
                    clearDrawable.setLevel(0);
                }
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        if (right != null) {
            clearDrawable = right;
        }
        super.setCompoundDrawables(left, top, right, bottom);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        if (hasFocus()) {
            refreshClearDrawable();
        } else {
            setCompoundDrawables(null, null, null, null);
        }
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
    }

}
