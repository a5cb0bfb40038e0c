/*
 * Dismisses a ChangeSexPopup when a touch is released above the top of pop_layout, for example top
 * 300 and release at 120; it consumes every touch.
 */
package com.alnedex.topicer.myself.popup;

import android.view.MotionEvent;
import android.view.View;

import com.alnedex.topicer.R;

class OutsideSexTouchListener implements View.OnTouchListener {

	final ChangeSexPopup popup;

	OutsideSexTouchListener(ChangeSexPopup popup) {
		this.popup = popup;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int h = popup.contentView.findViewById(R.id.pop_layout).getTop();
		int y = (int) event.getY();
		if (event.getAction() == MotionEvent.ACTION_UP) {
			if (y < h) {
				popup.dismiss();
			}
		}
		return true;
	}
}
