/*
 * First step of password recovery by phone. One button asks the server to send a code to the
 * entered phone, and the next-step button sends the phone and the typed code to
 * checkFindPasswordCode. Each action passes a rapid-click throttle and a network check, shows the
 * loading dialog, and hands the result to a callback built with this activity. ValidationTimer is
 * the 60-second countdown label for the code button, and onDestroy cancels it.
 */
package com.alnedex.topicer.myself;

import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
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

public class RetrievePasswordActivity extends BaseActivity implements View.OnClickListener {
	private TextView validationButton;
	private EditText phoneEdit;
	private EditText validationCodeEdit;
	/**
	 * Package-visible; created in onCreate and cancelled in onDestroy, but not started anywhere in
	 * this class.
	 */
	ValidationTimer validationTimer;
	Dialog loadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_retrievepassword);
		loadingDialog = DialogUtil.createLoadingDialog(this, getString(R.string.app_loading));
		// 60000 ms in 1000 ms steps, so the label counts down from near 60 until onFinish resets
		// it.
		validationTimer = new ValidationTimer(60000, 1000);
		initViews();
	}

	private void initViews() {
		((TextView) findViewById(R.id.title_tv)).setText(getString(R.string.login_retrieve_password));
		ImageButton backBtn = (ImageButton) findViewById(R.id.title_left_btn);
		backBtn.setBackgroundResource(R.drawable.main_right_selector);
		backBtn.setOnClickListener(this);
		backBtn.setVisibility(View.VISIBLE);
		phoneEdit = (EditText) findViewById(R.id.retrieve_phone_id);
		validationButton = (TextView) findViewById(R.id.validation_id);
		validationButton.setOnClickListener(this);
		validationCodeEdit = (EditText) findViewById(R.id.validation_checkin_id);
		TextView nextBtn = (TextView) findViewById(R.id.next_step_id);
		nextBtn.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_left_btn:
			finish();
			break;
		case R.id.validation_id:
			// Throttled per view id, then checked for network; a code is requested only when both
			// checks pass.
			if (!ClickThrottle.isRapidClick(R.id.validation_id)) {
				if (!NetworkUtil.isNetworkAvailable(this)) {
					ToastUtils.showLong(this, getString(R.string.app_net_error));
					return;
				}
				sendValidationCode();
			}
			break;
		// Next step...
		case R.id.next_step_id:
			if (!ClickThrottle.isRapidClick(R.id.next_step_id)) {
				if (!NetworkUtil.isNetworkAvailable(this)) {
					ToastUtils.showLong(this, getString(R.string.app_net_error));
					return;
				}
				goToNextStep();
			}
			break;
		}
	}

	/**
	 * The phone must be non-empty and pass isValidPhone before the code is even read. An empty
	 * trimmed code stops with a toast; otherwise the dialog is shown and the check request is
	 * sent. Both branches return, so nothing runs after the if.
	 */
	private void goToNextStep() {
		String phone = phoneEdit.getText().toString().trim();
		if (StringUtils.isEmpty(phone)) {
			ToastUtils.showLong(this, getString(R.string.login_phone_empty));
			return;
		}
		if (!StringUtils.isValidPhone(phone)) {
			ToastUtils.showLong(this, getString(R.string.login_phone_failure));
			return;
		}
		String validationCode = validationCodeEdit.getText().toString().trim();
		if (StringUtils.isEmpty(validationCode)) {
			ToastUtils.showLong(this, getString(R.string.login_validation_failure));
			return;
		} else {
			loadingDialog.show();
			RemoteApi.getInstance(this).checkFindPasswordCode(new RetrieveCheckCodeCallback(this), phone, validationCode);
			return;
		}
	}

	/**
	 * Requests a recovery code after only an emptiness check on the trimmed phone. The stricter
	 * isValidPhone check happens only in goToNextStep.
	 */
	private void sendValidationCode() {
		String phone = phoneEdit.getText().toString().trim();
		if (StringUtils.isEmpty(phone)) {
			ToastUtils.showLong(this, getString(R.string.login_phone_empty));
			return;
		}
		loadingDialog.show();
		RemoteApi.getInstance(this).sendFindPasswordCode(new RetrieveSendCodeCallback(this), phone);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A running countdown would go on updating the views of this finished screen.
		validationTimer.cancel();
	}

	class ValidationTimer extends CountDownTimer {

		public ValidationTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			validationButton.setClickable(false);
			// Shows whole seconds by integer division: 15,400 ms left shows 15 plus the seconds
			// suffix. The button is made unclickable on each tick.
			validationButton.setText((millisUntilFinished / 1000) + getString(R.string.login_validation_seconds));
		}

		@Override
		public void onFinish() {
			// Puts the request label back and re-enables the button once the countdown ends.
			validationButton.setText(getString(R.string.login_validation_account));
			validationButton.setClickable(true);
		}
	}
}
