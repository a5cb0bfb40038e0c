/*
 * Login screen offering account and password login, third-party sign-in buttons, and links to
 * password recovery and registration. onCreate builds the dialog and views, registers
 * loginStateObserver with the SDK module under the key "login_state_change", and then sets up
 * shareService, which the third-party buttons and onActivityResult use. onDestroy unregisters the
 * same observer under the same key. Password login checks two fields and calls RemoteApi.login
 * with a LoginInCallback. The package-visible register method sends a type, an openId, a name and
 * a head URL to RemoteApi.register. Results reach callback objects, never return values.
 */
package com.alnedex.topicer.myself;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.alnedex.util.ClickThrottle;
import com.alnedex.util.NetworkUtil;
import com.alnedex.util.StringUtils;
import com.alnedex.util.ToastUtils;
import com.alnedex.libsdk.api.RemoteApi;
import com.alnedex.libsdk.config.SdkManager;
import com.alnedex.topicer.R;
import com.alnedex.topicer.application.BaseActivity;
import com.alnedex.topicer.common.DialogUtil;
import com.alnedex.topicer.common.UserManager;
import com.umeng.socialize.controller.UMSocialService;

import java.util.Observer;

public class LoginInActivity extends BaseActivity implements View.OnClickListener {

	private EditText nicknameEdit;
	EditText passwordEdit;
	Button showPasswordButton;

	Dialog loadingDialog;
	UserManager userManager;
	/**
	 * Assigned in initShareSdk and used by the third-party login buttons and onActivityResult, so
	 * onCreate must have run before either can work.
	 */
	UMSocialService shareService;

	// ~ ---------------------------------------------------------------
	// Lifecycle Circle

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_loginin);
		loadingDialog = DialogUtil.createLoadingDialog(this, getString(R.string.app_loading));
		initViews();
		// The observer is registered before the share setup, and both happen after initViews, so
		// every field the click handlers use exists before the first click.
		registerLoginListener();
		initShareSdk();
	}

	// ~ --------------------------------------------------------------------
	// Initial Functions

	private void initViews() {
		TextView title = (TextView) findViewById(R.id.title_tv);
		title.setText(getString(R.string.login_login_in));
		ImageButton backBtn = (ImageButton) findViewById(R.id.title_left_btn);
		backBtn.setBackgroundResource(R.drawable.main_right_selector);
		backBtn.setOnClickListener(this);
		backBtn.setVisibility(View.VISIBLE);

		nicknameEdit = (EditText) findViewById(R.id.login_nekename_id);
		passwordEdit = (EditText) findViewById(R.id.login_password_id);

		TextView loginButton = (TextView) this.findViewById(R.id.loginin_button_id);
		loginButton.setOnClickListener(this);
		TextView forgetpw = (TextView) this.findViewById(R.id.login_forgetpassword_id);
		forgetpw.setOnClickListener(this);
		TextView accountid = (TextView) this.findViewById(R.id.login_registeredaccount_id);
		accountid.setOnClickListener(this);

		ImageButton weixinBtn = (ImageButton) findViewById(R.id.login_by_wx_btn);
		weixinBtn.setOnClickListener(this);
		ImageButton qqBtn = (ImageButton) findViewById(R.id.login_by_qq_btn);
		qqBtn.setOnClickListener(this);
		ImageButton weiboBtn = (ImageButton) findViewById(R.id.login_by_wb_btn);
		weiboBtn.setOnClickListener(this);

		this.showPasswordButton = (Button) this.findViewById(R.id.login_showpassword_id);
		this.showPasswordButton.setOnClickListener(new PasswordToggleClickListener(this));
	}

	private void registerLoginListener() {
		userManager = UserManager.getInstance();
		// This key must match the one passed to unregister in onDestroy.
		SdkManager.getInstance().getModule().register("login_state_change", loginStateObserver);
	}

	private void initShareSdk() {
		shareService = com.umeng.socialize.controller.a_2.a("com.alnedex.topicer");
		com.umeng.socialize.weixin.a.a_2 weixinApi = new com.umeng.socialize.weixin.a.a_2(this, "YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
		weixinApi.i();

		com.umeng.socialize.sso.l qqApi = new com.umeng.socialize.sso.l(this, "YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
		qqApi.i();

		com.umeng.socialize.sso.j sinaApi = new com.umeng.socialize.sso.j();

		shareService.c().a(sinaApi);
	}

	// ~---------------------------------------------------------------------------UI
	// Events

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_left_btn:
			LoginInActivity.this.finish();
			break;
		case R.id.loginin_button_id:
			// The throttle is keyed by this view id, so a rapid repeat click is ignored. When the
			// network is down only a toast is shown.
			if (!ClickThrottle.isRapidClick(R.id.loginin_button_id)) {
				if (!NetworkUtil.isNetworkAvailable(LoginInActivity.this)) {
					ToastUtils.showLong(this, getString(R.string.app_net_error));
				} else {
					doLogin();
				}
			}
			break;

		case R.id.login_by_wx_btn:
			boolean wxInstalled = shareService.c().a(10086).e();
			// The auth flow starts only when the check just above returns true; otherwise a short
			// toast is shown and nothing else happens. The QQ branch below follows the same
			// pattern.
			if (wxInstalled) {
				shareService.a(LoginInActivity.this, com.umeng.socialize.bean.p.WEIXIN, new WeixinAuthListener(this));
			} else {
				ToastUtils.showShort(this, "你还没有安装微信");
			}
			break;
		case R.id.login_by_qq_btn:
			boolean qqInstalled = shareService.c().a(5658).e();
			if (qqInstalled) {
				shareService.a(LoginInActivity.this, com.umeng.socialize.bean.p.QQ, new QqAuthListener(this));
			} else {
				ToastUtils.showShort(this, "你还没有安装QQ");
			}
			break;
		case R.id.login_by_wb_btn:
			// Unlike the other two third-party buttons, this one starts its flow without any check
			// first.
			shareService.a(LoginInActivity.this, com.umeng.socialize.bean.p.SINA, new SinaAuthListener(this));
			break;

		case R.id.login_forgetpassword_id:
			// Both links open a new screen without finishing this one, so back returns to the
			// login form.
			startActivity(new Intent(this, RetrievePasswordActivity.class));
			break;
		case R.id.login_registeredaccount_id:
			startActivity(new Intent(this, RegisteredActivity.class));
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every result is forwarded with its request code to the handler the service returns for
		// that code; when the lookup is null, nothing is forwarded.
		com.umeng.socialize.sso.v weixinHandler = shareService.c().a(requestCode);
		if (null != weixinHandler) {
			weixinHandler.a(requestCode, resultCode, data);
		}
	}

	// ~----------------------------------------------------------------------------Do
	// registered

	final void register(String type, String openId, String name, String headUrl) {
		// Shows the shared loading dialog and hands a LoginSuccessCallback to the request; the
		// result goes to that callback.
		loadingDialog.show();
		LoginSuccessCallback cb = new LoginSuccessCallback(this);
		RemoteApi.getInstance(this).register(cb, type, openId, name, headUrl);
	}

	/**
	 * 用正常账号密码进行登陆
	 */
	private void doLogin() {
		String username = nicknameEdit.getText().toString().trim();
		// The password is trimmed too, so leading and trailing spaces in it are dropped before it
		// is checked and sent.
		String password = passwordEdit.getText().toString().trim();

		// The username is checked before the password, and only the first empty field is reported.
		if (StringUtils.isEmpty(username)) {
			ToastUtils.showLong(this, getString(R.string.login_name_empty));
		} else if (StringUtils.isEmpty(password)) {
			ToastUtils.showLong(this, getString(R.string.login_password_empty));
		} else {
			loadingDialog.show();
			LoginInCallback cb = new LoginInCallback(this);
			RemoteApi.getInstance(this).login(cb, username, password);
		}
	}

	// ~ --------------------------------------------------------------
	// Remove Observer

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The key must equal the one used in registerLoginListener, or this observer stays
		// registered with the module.
		SdkManager.getInstance().getModule().unregister("login_state_change", loginStateObserver);
	}

	private final int stateIdle = 0;
	private final int stateLoading = 1;

	/**
	 * A field initializer runs before onCreate, so the observer already exists when
	 * registerLoginListener passes it to the module.
	 */
	private Observer loginStateObserver = new LoginStateObserver(this);

	boolean canSubmit = true;

	// ~ ------------------------------------------------------------Handler

	Handler uiHandler = new PasswordVisibilityHandler(this);

}
