/*
 * Screen for setting a new password, which the user types twice. After the throttle and network
 * checks, submitNewPassword validates the input locally, shows the loading dialog and calls
 * RemoteApi.resetPassword with both values. ResetPasswordCallback receives the outcome. Only the
 * title back button and the submit button are wired to onClick.
 */
package com.alnedex.topicer.myself;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.alnedex.util.ClickThrottle;
import com.alnedex.util.NetworkUtil;
import com.alnedex.util.StringUtils;
import com.alnedex.util.ToastUtils;
import com.alnedex.libsdk.api.RemoteApi;
import com.alnedex.topicer.R;
import com.alnedex.topicer.application.BaseActivity;
import com.alnedex.topicer.common.DialogUtil;

public class ResetPasswordActivity extends BaseActivity implements View.OnClickListener {
	private EditText newPasswordEdit;
	private EditText confirmPasswordEdit;
	Dialog loadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_resetpassword);
		loadingDialog = DialogUtil.createLoadingDialog(this, getString(R.string.app_loading));
		initViews();
	}

	private void initViews() {
		((TextView) findViewById(R.id.title_tv)).setText(getString(R.string.login_change_password));
		ImageButton backBtn = (ImageButton) findViewById(R.id.title_left_btn);
		backBtn.setBackgroundResource(R.drawable.main_right_selector);
		backBtn.setOnClickListener(this);
		backBtn.setVisibility(View.VISIBLE);
		newPasswordEdit = (EditText) findViewById(R.id.check_in_newpassword);
		confirmPasswordEdit = (EditText) findViewById(R.id.sure_in_newpassword);
		TextView loginBtn = (TextView) findViewById(R.id.submit_btn_id);
		loginBtn.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_left_btn:
			finish();
			break;
		// send submit....
		case R.id.submit_btn_id:
			// Repeated taps within the throttle window are ignored. With no network, a toast is
			// shown and nothing is sent.
			if (!ClickThrottle.isRapidClick(R.id.submit_btn_id)) {
				if (!NetworkUtil.isNetworkAvailable(this)) {
					ToastUtils.showLong(this, getString(R.string.app_net_error));
					return;
				}
				submitNewPassword();
			}
			break;
		}
	}

	/**
	 * Checks stop at the first failure: new password empty, confirmation rejected by
	 * isInvalidPassword, confirmation empty, then mismatch. Neither field is trimmed, so a
	 * trailing space on only one side fails the equality check.
	 */
	private void submitNewPassword() {
		String newPassword = newPasswordEdit.getText().toString();
		String confirmPassword = confirmPasswordEdit.getText().toString();
		if (StringUtils.isEmpty(newPassword)) {
			ToastUtils.showLong(this, getString(R.string.login_password_empty));
			return;
		}
		if (StringUtils.isInvalidPassword(confirmPassword)) {
			ToastUtils.showLong(this, getString(R.string.login_repassword_error));
			return;
		}
		if (StringUtils.isEmpty(confirmPassword)) {
			ToastUtils.showLong(this, getString(R.string.login_repassword_empty));
			return;
		}
		if (!newPassword.equals(confirmPassword)) {
			ToastUtils.showLong(this, getString(R.string.login_password_sure));
			return;
		}
		loadingDialog.show();
		// Both strings are passed although they are equal by now. The loading dialog is left open
		// after the call.
		RemoteApi.getInstance(this).resetPassword(new ResetPasswordCallback(this), newPassword, confirmPassword);
	}

}
