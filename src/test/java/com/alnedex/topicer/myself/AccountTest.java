/*
 * Drives the account screens against the test server that AppTestSupport provides: logging in from
 * the Me tab, third-party sign-in, registration with a phone code, and password recovery. Screens
 * are chained: a click records a start intent, and opened builds the next activity from it.
 * MainActivity is refreshed through its ActivityController's pause and resume after another screen
 * changes the session. UserManager holds the session, and each step checks it after acting.
 */
package com.alnedex.topicer.myself;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import com.alnedex.libsdk.api.RemoteApi;
import com.alnedex.libsdk.config.SdkManager;
import com.alnedex.libsdk.model.UserResult;
import com.alnedex.topicer.AppTestSupport;
import com.alnedex.topicer.R;
import com.alnedex.topicer.common.UserManager;
import com.alnedex.topicer.main.MainActivity;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountTest extends AppTestSupport {

    /**
     * Sets the text directly, so no key events or input filters are involved.
     */
    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Taps the view; ClickThrottle is cleared first, as a person's next tap comes later. */
    static void tap(Activity screen, int id) {
        forgetLastTap();
        screen.findViewById(id).performClick();
    }

    /**
     * Checks the class of the recorded start intent and builds that screen from the same intent,
     * so its extras arrive.
     */
    static <T extends Activity> T opened(Activity from, Class<T> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /**
     * Calls RemoteApi without any screen and waits until the callback from keep has stored a
     * result; the tests below get a UserResult.User on success and a string starting "failed: "
     * for a wrong password.
     */
    private Object login(String name, String password) throws Exception {
        AtomicReference<Object> got = new AtomicReference<Object>();
        RemoteApi.getInstance(RuntimeEnvironment.getApplication()).login(keep(got), name, password);
        assertTrue(waitUntil(() -> got.get() != null));
        return got.get();
    }

    /**
     * Page index 3 of the main pager is the Me tab.
     */
    private static MainActivity onMeTab(ActivityController<MainActivity> main) {
        ((ViewPager) main.get().findViewById(R.id.view_pager)).setCurrentItem(3);
        return main.get();
    }

    @Test
    public void logsInFromTheMeTabAndTheTabsShowIt() throws Exception {
        signUp("13800000061", "member", "secret1");
        // signUp leaves the new account signed in, so the logout is needed for the Me tab to offer
        // the login.
        UserManager.getInstance().logout(RuntimeEnvironment.getApplication());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = onMeTab(controller);
        assertTrue(main.findViewById(R.id.login_in_id).isShown());
        main.findViewById(R.id.login_immediately_id).performClick();
        LoginInActivity login = opened(main, LoginInActivity.class);

        // With both fields empty, the name check fails first and its toast is the one shown.
        tap(login, R.id.loginin_button_id);
        assertEquals(login.getString(R.string.login_name_empty), ShadowToast.getTextOfLatestToast());
        type(login, R.id.login_nekename_id, "member");
        type(login, R.id.login_password_id, "wrong1");
        EditText password = (EditText) login.findViewById(R.id.login_password_id);
        login.findViewById(R.id.login_showpassword_id).performClick();
        idleFor(10);
        // The first click on the eye shows the password as plain text, and the second click hides
        // it again.
        assertFalse(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        login.findViewById(R.id.login_showpassword_id).performClick();
        idleFor(10);
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        tap(login, R.id.loginin_button_id);
        // The wrong-password message comes from the server asynchronously, so the test polls the
        // latest toast.
        assertTrue(waitUntil(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast())));

        type(login, R.id.login_password_id, "secret1");
        tap(login, R.id.loginin_button_id);
        assertTrue(waitUntil(login::isFinishing));
        assertEquals(login.getString(R.string.login_onsuccess_toast), ShadowToast.getTextOfLatestToast());
        assertEquals("member", UserManager.getInstance().getUser().getNickname());
        // The Me tab reads the session again only on pause and resume, after the login screen has
        // finished.
        controller.pause().resume();
        assertTrue(main.findViewById(R.id.personal_homepage_id).isShown());
        assertEquals("member", text(main, R.id.head_nickname_id));

        // A profile change redraws the header.
        UserManager.getInstance().getUser().setUserinfo("新签名");
        // The event makes the header reread the user object held by UserManager, which was just
        // changed in place.
        SdkManager.getInstance().getModule().publish("USER_INFO_CHANGE", null);
        assertEquals("新签名", text(main, R.id.head_sign_id));
        main.findViewById(R.id.personal_homepage_id).performClick();
        // The homepage is opened with the signed-in user's id as the "user_id" extra.
        assertEquals(UserManager.getInstance().getUser().getUserid(),
                shadowOf(main).getNextStartedActivity().getStringExtra("user_id"));
        main.findViewById(R.id.fans_on_id).performClick();
        assertEquals(FansActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Logging out in Settings ends the session and the Me tab offers the login again.
        main.findViewById(R.id.setting_on_id).performClick();
        SettingActivity settings = opened(main, SettingActivity.class);
        // Logging out in Settings finishes that screen once it completes, and afterwards no
        // session is left.
        tap(settings, R.id.check_out_id);
        assertTrue(waitUntil(settings::isFinishing));
        assertFalse(UserManager.getInstance().isLoggedIn());
        controller.pause().resume();
        assertTrue(main.findViewById(R.id.login_in_id).isShown());
        // When signed out, the profile row leads to the login screen.
        main.findViewById(R.id.material_on_id).performClick();
        assertEquals(LoginInActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signsInWithAThirdPartyAccount() throws Exception {
        LoginInActivity login = Robolectric.buildActivity(LoginInActivity.class).setup().get();
        // No field is filled in: the WeChat button alone signs in and finishes the login screen.
        login.findViewById(R.id.login_by_wx_btn).performClick();
        assertTrue(waitUntil(login::isFinishing));
        UserResult.User user = UserManager.getInstance().getUser();
        assertEquals("微信用户", user.getNickname());
        assertEquals("1", user.getLoginway());

        // The same platform account signs in to the same user again.
        UserManager.getInstance().logout(login);
        login = Robolectric.buildActivity(LoginInActivity.class).setup().get();
        login.findViewById(R.id.login_by_wx_btn).performClick();
        assertTrue(waitUntil(login::isFinishing));
        // The second sign-in with the same platform account gets the same user id back, not a new
        // account.
        assertEquals(user.getUserid(), UserManager.getInstance().getUser().getUserid());
    }

    @Test
    public void registersWithACodeAfterTheChecks() throws Exception {
        RegisteredActivity register = Robolectric.buildActivity(RegisteredActivity.class).setup().get();
        // The checks run in order: a missing nickname first, then mismatched passwords, then a
        // missing code.
        tap(register, R.id.submit_registere_id);
        assertEquals(register.getString(R.string.login_nickname_empty), ShadowToast.getTextOfLatestToast());
        type(register, R.id.registere_nakename_id, "新人");
        type(register, R.id.registere_telmobile_id, "13800000062");
        type(register, R.id.registere_password_id, "secret1");
        type(register, R.id.registere_repassword_id, "secret2");
        tap(register, R.id.submit_registere_id);
        assertEquals(register.getString(R.string.login_password_sure), ShadowToast.getTextOfLatestToast());
        type(register, R.id.registere_repassword_id, "secret1");
        tap(register, R.id.submit_registere_id);
        assertEquals(register.getString(R.string.login_validation_failure), ShadowToast.getTextOfLatestToast());

        tap(register, R.id.validation_id);
        final RegisteredActivity counting = register;
        // While the code countdown runs, the button text ends with the seconds label.
        assertTrue(waitUntil(() -> text(counting, R.id.validation_id)
                .endsWith(counting.getString(R.string.login_validation_seconds))));
        String code = server.codeFor("13800000062");
        // The wrong code is chosen so that it always differs from the real one: 111111 if the
        // server issued 000000, otherwise 000000.
        type(register, R.id.registere_validation_id, code.equals("000000") ? "111111" : "000000");
        tap(register, R.id.submit_registere_id);
        assertTrue(waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast())));
        type(register, R.id.registere_validation_id, code);
        tap(register, R.id.submit_registere_id);
        // A correct code finishes the registration and signs the new user in under the given
        // nickname.
        assertTrue(waitUntil(register::isFinishing));
        assertEquals("新人", UserManager.getInstance().getUser().getNickname());

        register = Robolectric.buildActivity(RegisteredActivity.class).setup().get();
        // The agreement link opens an alert dialog, and its title is checked.
        register.findViewById(R.id.user_agreement_id).performClick();
        assertEquals(register.getString(R.string.user_agreement_title),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void recoversAPasswordWithAPhoneCode() throws Exception {
        signUp("13800000063", "forgetful", "secret1");
        UserManager.getInstance().logout(RuntimeEnvironment.getApplication());
        RetrievePasswordActivity retrieve = Robolectric.buildActivity(RetrievePasswordActivity.class).setup().get();
        type(retrieve, R.id.retrieve_phone_id, "13800000063");
        tap(retrieve, R.id.validation_id);
        // The code is only read once the server has issued it for this phone number.
        assertTrue(waitUntil(() -> server.codeFor("13800000063") != null));
        type(retrieve, R.id.validation_checkin_id, server.codeFor("13800000063"));
        tap(retrieve, R.id.next_step_id);
        assertTrue(waitUntil(retrieve::isFinishing));
        // The retrieve screen finishes and starts the reset screen, so opened can still read the
        // recorded intent after the finish.
        ResetPasswordActivity reset = opened(retrieve, ResetPasswordActivity.class);
        type(reset, R.id.check_in_newpassword, "better1");
        type(reset, R.id.sure_in_newpassword, "better1");
        tap(reset, R.id.submit_btn_id);
        assertTrue(waitUntil(reset::isFinishing));
        assertEquals(reset.getString(R.string.alter_myself_success), ShadowToast.getTextOfLatestToast());

        // After the reset, the old password is refused and the new one returns a session id.
        assertEquals("failed: 密码错误", login("13800000063", "secret1"));
        assertNotNull(((UserResult.User) login("13800000063", "better1")).getSessionid());
    }
}
