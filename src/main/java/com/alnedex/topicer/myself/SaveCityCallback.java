/*
 * Receives the result of saving a picked city for MaterialActivity. The picked model is held from
 * construction because the result handed back is only a message string.
 */
package com.alnedex.topicer.myself;

import com.alnedex.util.ToastUtils;
import com.alnedex.libsdk.api.Callback;
import com.alnedex.topicer.myself.model.SelectModel;

class SaveCityCallback extends Callback<String> {
	final MaterialActivity activity;
	final SelectModel model;

	SaveCityCallback(MaterialActivity activity, SelectModel model) {
		super();
		this.activity = activity;
		this.model = model;
	}

	@Override
	public void onSuccess(String result) {
		ToastUtils.showLong(activity, result);
		// The activity's selection and user change only after the save succeeds, so a failure
		// leaves the previous city in place; the user is then stored again through login, and the
		// handler is sent message 3.
		activity.selectModel.setCity(model.getCity());
		activity.selectModel.setCitycode(model.getCitycode());
		activity.selectModel.setProvince(model.getProvince());
		activity.selectModel.setProvincecode(model.getProvincecode());
		activity.user.setProvinceid(activity.selectModel.getProvincecode());
		activity.user.setCityid(activity.selectModel.getCitycode());
		activity.userManager.login(activity, activity.user);
		activity.picHandler.sendEmptyMessage(3);
	}

	@Override
	public void onFailure(String error) {
		ToastUtils.showLong(activity, error);
	}
}
