/*
 * Click listener that dismisses its ChangeSexPopup; the popup wires it to the cancel text.
 */
package com.alnedex.topicer.myself.popup;

import android.view.View;

class DismissSexListener implements View.OnClickListener {

	final ChangeSexPopup popup;

	DismissSexListener(ChangeSexPopup popup) {
		this.popup = popup;
	}

	@Override
	public void onClick(View view) {
		popup.dismiss();
	}
}
