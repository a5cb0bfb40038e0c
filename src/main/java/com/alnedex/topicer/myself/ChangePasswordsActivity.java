/*
 * Collects the old password, a new password and its confirmation. After a rapid-click check and a
 * network check it validates them in a fixed order. Once every check passes it sends the change
 * through RemoteApi.changePassword with a ChangePasswordCallback. Each failed check shows one
 * toast and stops.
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

public class ChangePasswordsActivity extends BaseActivity implements View.OnClickListener
{
	private EditText oldPasswordEdit;
	private EditText newPasswordEdit;
	private EditText confirmPasswordEdit;
	private TextView submitText;
	Dialog loadingDialog;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_changepasswords);
		loadingDialog = DialogUtil.createLoadingDialog(this, getString(R.string.app_loading));
		initView();
	}
	
	private void initView()
	{
		TextView titletext = (TextView) findViewById(R.id.title_tv);
		titletext.setText(getString(R.string.setting_password_change));
		ImageButton back = (ImageButton) findViewById(R.id.title_left_btn);
		back.setBackgroundResource(R.drawable.main_right_selector);
		back.setOnClickListener(this);
		back.setVisibility(View.VISIBLE);
		oldPasswordEdit = (EditText) findViewById(R.id.old_passwords_edit);
		newPasswordEdit = (EditText) findViewById(R.id.new_passwords_edit);
		confirmPasswordEdit = (EditText) findViewById(R.id.sure_newphone_edit);
		submitText = (TextView) findViewById(R.id.registere_password_text);
		submitText.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.title_left_btn:
			finish();
			break;
		case R.id.registere_password_text:
			// A rapid repeat tap returns before the network check, so it cannot start a second
			// request.
			if(ClickThrottle.isRapidClick(R.id.registere_password_text)) return ;
			if (!NetworkUtil.isNetworkAvailable(this))
			{
				ToastUtils.showLong(this, getString(R.string.app_net_error));
				return;
			}
			submitPassword();
			break;
		default:
			break;
		}
	}
	
	private void submitPassword()
	{
		// These values are not trimmed, unlike on the e-mail and nickname screens, so spaces count
		// as part of each password.
		String oldPassword = oldPasswordEdit.getText().toString();
		String newPassword = newPasswordEdit.getText().toString();
		String confirmPassword = confirmPasswordEdit.getText().toString();
		// The checks run in this order: old password empty, confirmation rejected by
		// isInvalidPassword, new password empty, confirmation empty, mismatch. The first failure
		// decides the toast, so with a blank new password the message shown depends first on how
		// isInvalidPassword treats the confirmation.
		if (StringUtils.isEmpty(oldPassword))
		{
			ToastUtils.showLong(this, getString(R.string.login_oldpassword_empty));
			return;
		}
		else if (StringUtils.isInvalidPassword(confirmPassword))
		{
			ToastUtils.showLong(this, getString(R.string.login_repassword_error));
			return;
		}
		else if (StringUtils.isEmpty(newPassword))
		{
			ToastUtils.showLong(this, getString(R.string.login_password_empty));
			return;
		}
		else if (StringUtils.isEmpty(confirmPassword))
		{
			ToastUtils.showLong(this, getString(R.string.login_repassword_empty));
			return;
		}
		else if (!newPassword.equals(confirmPassword))
		{
			// Example: a new password "abc123" with confirmation "abc124" gets past the earlier
			// checks if isInvalidPassword accepts the confirmation, then stops here with the
			// mismatch toast.
			ToastUtils.showLong(this, getString(R.string.login_password_sure));
			return;
		}
		else
		{
			loadingDialog.show();
			// All three values are sent, confirmation included, after the loading dialog is shown.
			RemoteApi.getInstance(this).changePassword(new ChangePasswordCallback(this), oldPassword,newPassword,confirmPassword);
			return;
		}
	}

}
