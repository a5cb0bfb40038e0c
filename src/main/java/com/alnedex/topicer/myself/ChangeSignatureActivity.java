/*
 * Edits the current user's signature. The text field starts filled with the user's stored info,
 * and the change button, after a click throttle and a network check, sends the trimmed text to
 * RemoteApi.updateSignature. The loading dialog is shown before the request, and the outcome goes
 * to a callback object rather than back to this class.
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
import com.alnedex.libsdk.model.UserResult;
import com.alnedex.topicer.R;
import com.alnedex.topicer.application.BaseActivity;
import com.alnedex.topicer.common.DialogUtil;
import com.alnedex.topicer.common.UserManager;

public class ChangeSignatureActivity extends BaseActivity implements View.OnClickListener {

	private EditText signatureEdit;

	UserManager userManager;
	UserResult.User user;
	Dialog loadingDialog;

	// ~--------------------------------------------------------------Life
	// Circle Handling

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_changesignature);
		userManager = UserManager.getInstance();
		// Read once at creation; initViews calls getUserinfo on it, so a missing user makes the
		// screen fail while its views are being built.
		user = userManager.getUser();
		loadingDialog = DialogUtil.createLoadingDialog(this, getString(R.string.app_loading));
		initViews();
	}

	/** Create the views */
	private void initViews() {
		TextView title = (TextView) findViewById(R.id.title_tv);
		title.setText(getString(R.string.setting_signature_change));
		ImageButton backBtn = (ImageButton) findViewById(R.id.title_left_btn);
		backBtn.setBackgroundResource(R.drawable.main_right_selector);
		backBtn.setOnClickListener(this);
		backBtn.setVisibility(View.VISIBLE);

		signatureEdit = (EditText) findViewById(R.id.registere_signature_edit);
		// Filled in advance, so pressing change without editing sends the stored text again.
		signatureEdit.setText(user.getUserinfo());

		TextView changeButton = (TextView) this.findViewById(R.id.registere_signaturel_text);
		changeButton.setOnClickListener(this);
	}

	// ~---------------------------------------------------------------------------UI
	// Events

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_left_btn:
			ChangeSignatureActivity.this.finish();
			break;
		case R.id.registere_signaturel_text:
			// Rapid repeat clicks are dropped by the throttle, which is keyed by this view id.
			// When the network is down only a toast is shown.
			if (!ClickThrottle.isRapidClick(R.id.registere_signaturel_text)) {
				if (!NetworkUtil.isNetworkAvailable(ChangeSignatureActivity.this)) {
					ToastUtils.showLong(this, getString(R.string.app_net_error));
				} else {
					submitSignature();
				}
			}
			break;
		default:
			break;
		}
	}

	/** Validates the input and submits the new signature when the user presses the change button */
	private void submitSignature() {
		// Whitespace-only input trims to an empty string, so it shows login_sign_empty and no
		// request is sent.
		String signature = signatureEdit.getText().toString().trim();
		if (StringUtils.isEmpty(signature)) {
			ToastUtils.showLong(this, getString(R.string.login_sign_empty));
		} else {
			loadingDialog.show();
			// The callback receives the same trimmed text that updateSignature sends.
			ChangeSignatureCallback cb = new ChangeSignatureCallback(this, signature);
			RemoteApi.getInstance(this).updateSignature(cb, signature);
		}
	}
}
