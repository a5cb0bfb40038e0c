/*
 * Lets the user edit their nickname, with the field prefilled from the current user. The submit
 * text first runs a rapid-click check and a network check. It then sends the trimmed nickname to
 * RemoteApi.updateNickname, with a ChangeNicknameCallback holding this activity and the new name.
 * A loading dialog created in onCreate is shown just before the request.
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

public class ChangeNicknameActivity extends BaseActivity implements View.OnClickListener
{
	private EditText nicknameEdit;
	UserManager userManager;
	UserResult.User user;
	Dialog loadingDialog;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_changeneckname);
		userManager = UserManager.getInstance();
		// Read before initView, which prefills the field from user.getNickname().
		user = userManager.getUser();
		loadingDialog = DialogUtil.createLoadingDialog(this, getString(R.string.app_loading));
		initView();
	}
	
	private void initView()
	{
		TextView titletext = (TextView) findViewById(R.id.title_tv);
		titletext.setText(getString(R.string.setting_nickname_change));
		ImageButton back = (ImageButton) findViewById(R.id.title_left_btn);
		back.setBackgroundResource(R.drawable.main_right_selector);
		back.setOnClickListener(this);
		back.setVisibility(View.VISIBLE);
		nicknameEdit = (EditText) findViewById(R.id.registere_nickname_edit);
		nicknameEdit.setText(user.getNickname());
		TextView submitText = (TextView) findViewById(R.id.registere_nickname_text);
		submitText.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		// The back button only finishes the activity, leaving the nickname unchanged.
		case R.id.title_left_btn:
			finish();
			break;
		case R.id.registere_nickname_text:
			// A tap that comes too soon after the last one is dropped before the network check.
			if(ClickThrottle.isRapidClick(R.id.registere_nickname_text)) return ;
			// Without a network only a toast appears; nothing is validated or sent.
			if (!NetworkUtil.isNetworkAvailable(this))
			{
				ToastUtils.showLong(this, getString(R.string.app_net_error));
				return;
			}
			submitNickname();
			break;	

		default:
			break;
		}
	}
	
	private void submitNickname()
	{
		// The trimmed input must be non-empty and pass isLegalNickname before any request is sent.
		String nicknameText = nicknameEdit.getText().toString().trim();
		if (StringUtils.isEmpty(nicknameText))
		{
			ToastUtils.showLong(this, getString(R.string.login_nickname_empty));
			return;
		}
		else if (!StringUtils.isLegalNickname(nicknameText))
		{
			ToastUtils.showLong(this,getString(R.string.login_illegal_character));
			return;
		}
		else
		{
			// The dialog appears only after both checks pass, so invalid input never shows it.
			loadingDialog.show();
			RemoteApi.getInstance(this).updateNickname(new ChangeNicknameCallback(this,nicknameText), nicknameText);
			return;
		}
	}

}
