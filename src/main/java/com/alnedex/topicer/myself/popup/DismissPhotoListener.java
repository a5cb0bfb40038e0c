/*
 * Click listener that dismisses its ChangePhotoPopup; the popup wires it to the cancel button.
 */
package com.alnedex.topicer.myself.popup;

import android.view.View;

class DismissPhotoListener implements View.OnClickListener {

	final ChangePhotoPopup popup;

	DismissPhotoListener(ChangePhotoPopup popup) {
		this.popup = popup;
	}

	@Override
	public void onClick(View view) {
		popup.dismiss();
	}
}
