/*
 * Lets the current user replace their phone number. The stored number is shown read-only, and the
 * user types a new number and a verification code. Two buttons, one to request a code and one to
 * submit the change, each pass a click throttle and a network check in onClick before their
 * request method runs. Each request method checks the fields, shows the shared loading dialog and
 * hands a fresh callback object to RemoteApi, so results are handled there and never returned
 * here. The user record and the countdown are set up once in onCreate, and the countdown is
 * cancelled in onDestroy.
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
import com.alnedex.libsdk.model.UserResult;
import com.alnedex.topicer.R;
import com.alnedex.topicer.application.BaseActivity;
import com.alnedex.topicer.common.DialogUtil;
import com.alnedex.topicer.common.UserManager;

public class ChangePhoneActivity extends BaseActivity implements View.OnClickListener {

	private EditText oldPhoneEdit;
	private EditText newPhoneEdit;
	/**
	 * Holds the code the user types; only submitPhoneChange reads it, and the code is sent
	 * together with both numbers.
	 */
	private EditText validationEdit;;
	private CheckedTextView agreeCheck;

	Dialog loadingDialog;
	UserManager userManager;
	/**
	 * Read once in onCreate; initViews calls getPhone on it straight away, so getUser must return
	 * a user here or the screen fails to open.
	 */
	UserResult.User user;

	private TextView validationButton;
	/**
	 * Drives the code button's label and clickability through onTick and onFinish; it is created
	 * in onCreate and cancelled in onDestroy.
	 */
	ValidationCountDown countDownTimer;

	// ~--------------------------------------------------------------Life
	// Circle Handling

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_changephone);
		// 60000 ms in total with a tick every 1000 ms, so the button label counts down from about
		// 60 to 0 seconds before onFinish makes it clickable again.
		countDownTimer = new ValidationCountDown(60000, 1000);
		userManager = UserManager.getInstance();
		user = userManager.getUser();
		// A single dialog is created here and reused by both the code request and the change
		// request.
		loadingDialog = DialogUtil.createLoadingDialog(this, getString(R.string.app_loading));
		initViews();
	}

	/** Create the views */
	private void initViews() {
		TextView title = (TextView) findViewById(R.id.title_tv);
		title.setText(getString(R.string.setting_phone_change));
		ImageButton backBtn = (ImageButton) findViewById(R.id.title_left_btn);
		backBtn.setBackgroundResource(R.drawable.main_right_selector);
		backBtn.setOnClickListener(this);
		backBtn.setVisibility(View.VISIBLE);

		oldPhoneEdit = (EditText) findViewById(R.id.old_phone_edit);
		oldPhoneEdit.setText(user.getPhone());
		// Not focusable, so the user cannot edit the old number and the value sent as oldPhone is
		// the stored one.
		oldPhoneEdit.setFocusable(false);
		newPhoneEdit = (EditText) findViewById(R.id.new_phone_edit);
		validationEdit = (EditText) findViewById(R.id.registere_validation_id);
		validationButton = (TextView) this.findViewById(R.id.validation_id);
		validationButton.setOnClickListener(this);
		TextView changeButton = (TextView) this.findViewById(R.id.registere_phone_text);
		changeButton.setOnClickListener(this);
	}

	// ~---------------------------------------------------------------------------UI
	// Events

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_left_btn:
			ChangePhoneActivity.this.finish();
			break;
		case R.id.validation_id:
			// The throttle is keyed by view id, so a rapid repeat click on this button is dropped
			// silently, with no toast. When the network is down the user sees a toast and no
			// request is made.
			if (!ClickThrottle.isRapidClick(R.id.validation_id)) {
				if (!NetworkUtil.isNetworkAvailable(ChangePhoneActivity.this)) {
					ToastUtils.showLong(this, getString(R.string.app_net_error));
				} else {
					requestValidationCode();
				}
			}
			break;
		case R.id.registere_phone_text:
			if (!ClickThrottle.isRapidClick(R.id.registere_phone_text)) {
				if (!NetworkUtil.isNetworkAvailable(ChangePhoneActivity.this)) {
					ToastUtils.showLong(this, getString(R.string.app_net_error));
				} else {
					submitPhoneChange();
				}
			}
			break;
		default:
			break;
		}
	}

	/** Validates the input and submits the phone change when the user presses the change button */
	private void submitPhoneChange() {
		// All three values are trimmed, so surrounding spaces neither defeat the emptiness checks
		// nor reach the phone-format checks.
		String oldPhone = oldPhoneEdit.getText().toString().trim();
		String newPhone = newPhoneEdit.getText().toString().trim();
		String code = validationEdit.getText().toString().trim();

		// The checks run in a fixed order and the first one that fails shows its toast and stops:
		// empty old number, empty new number, empty code, then the format of the old number and of
		// the new one. A filled form whose new number isValidPhone rejects therefore shows only
		// login_newphone_failure.
		if (StringUtils.isEmpty(oldPhone)) {
			ToastUtils.showLong(this, getString(R.string.login_oldphone_empty));
		} else if (StringUtils.isEmpty(newPhone)) {
			ToastUtils.showLong(this, getString(R.string.login_newphone_empty));
		} else if (StringUtils.isEmpty(code)) {
			ToastUtils.showLong(this, getString(R.string.login_validation_failure));
		} else if (!StringUtils.isValidPhone(oldPhone)) {
			ToastUtils.showLong(this, getString(R.string.login_oldphone_failure));
		} else if (!StringUtils.isValidPhone(newPhone)) {
			ToastUtils.showLong(this, getString(R.string.login_newphone_failure));
		} else {
			loadingDialog.show();
			// The callback is given the trimmed new number, the same value passed to changePhone.
			ChangePhoneCallback cb = new ChangePhoneCallback(this, newPhone);
			RemoteApi.getInstance(this).changePhone(cb, oldPhone, newPhone, code);
		}
	}

	/** Handle event when user request validation code */
	private void requestValidationCode() {
		// The old number is named username here; only emptiness is checked for both numbers before
		// the code is requested, not their format.
		String username = oldPhoneEdit.getText().toString().trim();
		if (StringUtils.isEmpty(username)) {
			ToastUtils.showLong(this, getString(R.string.login_oldphone_empty));
		} else {
			String phone = newPhoneEdit.getText().toString().trim();
			if (StringUtils.isEmpty(phone)) {
				ToastUtils.showLong(this, getString(R.string.login_newphone_empty));
			} else {
				loadingDialog.show();
				ChangePhoneVerifyCallback cb = new ChangePhoneVerifyCallback(this);
				RemoteApi.getInstance(this).sendChangePhoneCode(cb, username, phone);
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A running countdown would go on updating the views of this finished screen.
		countDownTimer.cancel();
	}

	class ValidationCountDown extends CountDownTimer {

		public ValidationCountDown(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			// Restores the original label and makes the button clickable again, undoing what
			// onTick set.
			validationButton.setText(getString(R.string.login_validation_account));
			validationButton.setClickable(true);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			validationButton.setClickable(false);
			// Whole seconds by integer division: 42500 ms left gives 42 followed by the seconds
			// suffix string.
			validationButton.setText(millisUntilFinished / 1000 + getString(R.string.login_validation_seconds));
		}

	}

}
