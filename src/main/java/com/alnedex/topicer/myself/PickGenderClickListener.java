/*
 * Turns a tap on one of two gender rows into MaterialActivity.updateGender: the linear_pick_woman
 * row sends 0, the linear_pick_man row sends 1, and any other view does nothing.
 */
package com.alnedex.topicer.myself;

import android.view.View;

import com.alnedex.topicer.R;

class PickGenderClickListener implements View.OnClickListener {
	final MaterialActivity activity;

	PickGenderClickListener(MaterialActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		//女
		case R.id.linear_pick_woman:
			activity.updateGender(0);
			break;
			
			//男
		case R.id.linear_pick_man:
			activity.updateGender(1);
			break;
		default:
			break;
		}
	}
}
