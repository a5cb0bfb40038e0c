/*
 * Registration screen that collects nickname, phone, password, its confirmation and an SMS code,
 * then calls RemoteApi.registerUser once the local checks pass. A separate button requests the
 * code for the entered phone through getVerifyCode. Each network action first passes a rapid-click
 * throttle and a connectivity check, then shows the shared loading dialog and hands the result to
 * a callback class that holds this activity. ValidationTimer drives a 60-second countdown label on
 * the code button, and onDestroy cancels it.
 */
package com.alnedex.topicer.myself;

import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.CheckedTextView;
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

public class RegisteredActivity extends BaseActivity implements View.OnClickListener {
	private EditText nicknameEdit;
	private EditText phoneEdit;
	private EditText passwordEdit;
	private EditText repasswordEdit;
	private EditText validationEdit;
	private CheckedTextView agreementCheck;
	private TextView validationButton;
	/**
	 * Package-visible; this class only creates and cancels it and never starts it.
	 */
	ValidationTimer validationTimer;
	Dialog loadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_registered);
		loadingDialog = DialogUtil.createLoadingDialog(this, getString(R.string.app_loading));
		// 60000 ms in 1000 ms steps gives about 60 ticks, each rewriting the button label with the
		// whole seconds left.
		validationTimer = new ValidationTimer(60000, 1000);
		initViews();
	}

	private void initViews() {
		((TextView) findViewById(R.id.title_tv)).setText(getString(R.string.login_registered_title));
		ImageButton backBtn = (ImageButton) findViewById(R.id.title_left_btn);
		backBtn.setBackgroundResource(R.drawable.main_right_selector);
		backBtn.setOnClickListener(this);
		backBtn.setVisibility(View.VISIBLE);
		nicknameEdit = (EditText) findViewById(R.id.registere_nakename_id);
		phoneEdit = (EditText) findViewById(R.id.registere_telmobile_id);
		passwordEdit = (EditText) findViewById(R.id.registere_password_id);
		repasswordEdit = (EditText) findViewById(R.id.registere_repassword_id);
		validationEdit = (EditText) findViewById(R.id.registere_validation_id);
		TextView submitButton = (TextView) findViewById(R.id.submit_registere_id);
		submitButton.setOnClickListener(this);
		agreementCheck = (CheckedTextView) findViewById(R.id.agreement_radiobut_id);
		agreementCheck.setOnClickListener(this);
		// The agreement box starts ticked, so a user who never touches it passes the agreement
		// check in submitRegistration.
		agreementCheck.setChecked(true);
		TextView agreementButton = (TextView) findViewById(R.id.user_agreement_id);
		agreementButton.setOnClickListener(this);
		validationButton = (TextView) findViewById(R.id.validation_id);
		validationButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_left_btn:
			finish();
			break;
		case R.id.validation_id:
			// A rapid repeat click on the same id is dropped silently. Otherwise a missing network
			// shows a toast and sends no request.
			if (!ClickThrottle.isRapidClick(R.id.validation_id)) {
				if (!NetworkUtil.isNetworkAvailable(this)) {
					ToastUtils.showLong(this, getString(R.string.app_net_error));
					return;
				}
				sendValidationCode();
			}
			break;
		case R.id.submit_registere_id:
			if (!ClickThrottle.isRapidClick(R.id.submit_registere_id)) {
				if (!NetworkUtil.isNetworkAvailable(this)) {
					ToastUtils.showLong(this, getString(R.string.app_net_error));
					return;
				}
				submitRegistration();
			}
			break;
		case R.id.agreement_radiobut_id:
			// Flips the checked state by hand on each click, because CheckedTextView does not
			// toggle itself.
			if (!agreementCheck.isChecked())
				agreementCheck.setChecked(true);
			else
				agreementCheck.setChecked(false);
			break;
		case R.id.user_agreement_id:
			DialogUtil.showUserAgreement(this);
			break;
		}
	}

	/**
	 * Checks only that the trimmed phone is non-empty. Unlike submitRegistration, it does not
	 * apply isValidPhone here.
	 */
	private void sendValidationCode() {
		String phone = phoneEdit.getText().toString().trim();
		if (StringUtils.isEmpty(phone)) {
			ToastUtils.showLong(this, getString(R.string.login_phone_empty));
			return;
		}

		// The dialog is shown before the request, and this method does not dismiss it afterwards.
		loadingDialog.show();
		RemoteApi.getInstance(this).getVerifyCode(new RegisterCodeCallback(this), phone);
	}

	/**
	 * Validates in a fixed order and stops at the first failure, each with its own toast. The
	 * order is: nickname empty, phone empty, confirmation rejected by isInvalidPassword, password
	 * empty, confirmation empty, mismatch, illegal nickname characters, phone format, empty code,
	 * unticked agreement. Nickname, phone and code are trimmed, but the passwords are compared as
	 * typed, so "abc " and "abc" do not match.
	 */
	private void submitRegistration() {
		String phone = phoneEdit.getText().toString().trim();
		String nickname = nicknameEdit.getText().toString().trim();
		String password = passwordEdit.getText().toString();
		String repassword = repasswordEdit.getText().toString();
		String validationCode = validationEdit.getText().toString().trim();
		if (StringUtils.isEmpty(nickname)) {
			ToastUtils.showLong(this, getString(R.string.login_nickname_empty));
			return;
		}
		if (StringUtils.isEmpty(phone)) {
			ToastUtils.showLong(this, getString(R.string.login_phone_empty));
			return;
		}
		if (StringUtils.isInvalidPassword(repassword)) {
			ToastUtils.showLong(this, getString(R.string.login_repassword_error));
			return;
		}
		if (StringUtils.isEmpty(password)) {
			ToastUtils.showLong(this, getString(R.string.login_password_empty));
			return;
		}
		if (StringUtils.isEmpty(repassword)) {
			ToastUtils.showLong(this, getString(R.string.login_repassword_empty));
			return;
		}
		if (!password.equals(repassword)) {
			ToastUtils.showLong(this, getString(R.string.login_password_sure));
			return;
		}
		if (!StringUtils.isLegalNickname(nickname)) {
			ToastUtils.showLong(this, getString(R.string.login_illegal_character));
			return;
		}
		if (!StringUtils.isValidPhone(phone)) {
			ToastUtils.showLong(this, getString(R.string.login_phone_failure));
			return;
		}
		if (StringUtils.isEmpty(validationCode)) {
			ToastUtils.showLong(this, getString(R.string.login_validation_failure));
			return;
		}

		if (!agreementCheck.isChecked()) {
			ToastUtils.showLong(this, getString(R.string.setting_useragreement_sure));
			return;
		}
		loadingDialog.show();
		// repassword is sent as the password; the equality check above makes it the same text as
		// password.
		RemoteApi.getInstance(this).registerUser(new RegisterResultCallback(this), phone, nickname, repassword,
				validationCode);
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
			// Integer division truncates, so with 42,700 ms left the label reads 42 followed by
			// the seconds suffix. Clickability is switched off again on every tick.
			validationButton.setText((millisUntilFinished / 1000) + getString(R.string.login_validation_seconds));
		}

		@Override
		public void onFinish() {
			// Restores the request label and clickability so the user can ask for a new code.
			validationButton.setText(getString(R.string.login_validation_account));
			validationButton.setClickable(true);
		}
	}
}
