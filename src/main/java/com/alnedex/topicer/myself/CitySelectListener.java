/*
 * Forwards a city picked in a dialog to MaterialActivity.saveLocation, but only when the pick
 * carries a non-empty province code; any other pick is dropped without feedback.
 */
package com.alnedex.topicer.myself;

import com.alnedex.util.StringUtils;
import com.alnedex.topicer.common.DialogUtil;
import com.alnedex.topicer.myself.model.SelectModel;

class CitySelectListener implements DialogUtil.OnCitySelectListener {
	final MaterialActivity activity;

	CitySelectListener(MaterialActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onCitySelected(SelectModel model) {
		if (StringUtils.isNotEmpty(model.getProvincecode())) {
			activity.saveLocation(model);
		}
	}
}
