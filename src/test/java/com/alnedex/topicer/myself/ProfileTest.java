package com.alnedex.topicer.myself;

import static com.alnedex.topicer.myself.AccountTest.opened;
import static com.alnedex.topicer.myself.AccountTest.tap;
import static com.alnedex.topicer.myself.AccountTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.alnedex.libsdk.api.RemoteApi;
import com.alnedex.libsdk.model.UserInfo;
import com.alnedex.libsdk.model.UserResult;
import com.alnedex.topicer.AppTestSupport;
import com.alnedex.topicer.R;
import com.alnedex.topicer.common.UserManager;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends AppTestSupport {

    /** The user as the server keeps it, read back through the app's homepage call. */
    private UserInfo onServer(String userId) throws Exception {
        AtomicReference<Object> got = new AtomicReference<Object>();
        RemoteApi.getInstance(RuntimeEnvironment.getApplication()).getUserInfo(keep(got), userId);
        assertTrue(waitUntil(() -> got.get() != null));
        return (UserInfo) got.get();
    }

    @Test
    public void editsNicknameSignatureEmailGenderAndCity() throws Exception {
        UserResult.User user = signUp("13800000071", "profiled", "secret1");
        ActivityController<MaterialActivity> controller = Robolectric.buildActivity(MaterialActivity.class).setup();
        MaterialActivity profile = controller.get();
        assertEquals("profiled", text(profile, R.id.text_nick_name));
        assertEquals("13800000071", text(profile, R.id.text_phone_name));
        assertEquals(View.VISIBLE, profile.findViewById(R.id.change_password_id).getVisibility());

        tap(profile, R.id.nick_name_id);
        ChangeNicknameActivity nickname = opened(profile, ChangeNicknameActivity.class);
        assertEquals("profiled", text(nickname, R.id.registere_nickname_edit));
        type(nickname, R.id.registere_nickname_edit, "");
        tap(nickname, R.id.registere_nickname_text);
        assertEquals(nickname.getString(R.string.login_nickname_empty), ShadowToast.getTextOfLatestToast());
        type(nickname, R.id.registere_nickname_edit, "坏 名字!");
        tap(nickname, R.id.registere_nickname_text);
        assertEquals(nickname.getString(R.string.login_illegal_character), ShadowToast.getTextOfLatestToast());
        type(nickname, R.id.registere_nickname_edit, "新名字");
        tap(nickname, R.id.registere_nickname_text);
        assertTrue(waitUntil(nickname::isFinishing));

        tap(profile, R.id.individualty_signature_id);
        ChangeSignatureActivity sign = opened(profile, ChangeSignatureActivity.class);
        type(sign, R.id.registere_signature_edit, "爱辩论");
        tap(sign, R.id.registere_signaturel_text);
        assertTrue(waitUntil(sign::isFinishing));

        tap(profile, R.id.alter_email_id);
        ChangeEmailActivity email = opened(profile, ChangeEmailActivity.class);
        type(email, R.id.registere_email_edit, "not-an-email");
        tap(email, R.id.registere_email_text);
        assertEquals(email.getString(R.string.alter_email_error), ShadowToast.getTextOfLatestToast());
        type(email, R.id.registere_email_edit, "me@example.com");
        tap(email, R.id.registere_email_text);
        assertTrue(waitUntil(email::isFinishing));

        tap(profile, R.id.alter_gender_id);
        ShadowDialog.getLatestDialog().findViewById(R.id.linear_pick_man).performClick();
        assertTrue(waitUntil(() -> "男".equals(text(profile, R.id.text_gender_name))));

        tap(profile, R.id.alter_location_id);
        AlertDialog provinces = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(provinces).clickOnItem(2);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertTrue(waitUntil(() -> "浙江省,杭州市".equals(text(profile, R.id.text_location_name))));

        controller.pause().resume();
        assertEquals("新名字", text(profile, R.id.text_nick_name));
        assertEquals("爱辩论", text(profile, R.id.text_signtrue_name));
        assertEquals("me@example.com", text(profile, R.id.text_email_name));
        UserInfo saved = onServer(user.getUserid());
        assertEquals("爱辩论", saved.getUserinfo());
        assertEquals("11", saved.getProvinceid());
        assertEquals("101", saved.getCityid());
        assertEquals("1", UserManager.getInstance().loadUser(profile).getGender());
    }

    @Test
    public void uploadsACroppedAvatar() throws Exception {
        UserResult.User user = signUp("13800000072", "pictured", "secret1");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MaterialActivity profile = Robolectric.buildActivity(MaterialActivity.class).setup().get();
        profile.onContextItemSelected(new RoboMenuItem(1));
        Intent gallery = shadowOf(profile).getNextStartedActivityForResult().intent;
        shadowOf(profile).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/2")));
        Intent crop = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals(MaterialActivity.headSize, crop.getIntExtra("outputX", 0));
        shadowOf(profile).receiveResult(crop, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888)));
        assertTrue(waitUntil(() -> user.getHeadpic().startsWith(server.url() + "pic/")));
        assertEquals(user.getHeadpic(), onServer(user.getUserid()).getHeadpic());

        server.stop();
        shadowOf(profile).receiveResult(crop, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888)));
        assertTrue(waitUntil(() -> profile.getString(R.string.login_update_portrait_fail)
                .equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void changesPasswordAndPhone() throws Exception {
        UserResult.User user = signUp("13800000073", "careful", "secret1");
        ChangePasswordsActivity password = Robolectric.buildActivity(ChangePasswordsActivity.class).setup().get();
        type(password, R.id.old_passwords_edit, "secret9");
        type(password, R.id.new_passwords_edit, "better1");
        // A confirmation that differs only in case is refused.
        type(password, R.id.sure_newphone_edit, "Better1");
        tap(password, R.id.registere_password_text);
        assertEquals(password.getString(R.string.login_password_sure), ShadowToast.getTextOfLatestToast());
        type(password, R.id.sure_newphone_edit, "better1");
        tap(password, R.id.registere_password_text);
        assertTrue(waitUntil(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast())));
        type(password, R.id.old_passwords_edit, "secret1");
        tap(password, R.id.registere_password_text);
        assertTrue(waitUntil(password::isFinishing));

        ChangePhoneActivity phone = Robolectric.buildActivity(ChangePhoneActivity.class).setup().get();
        assertEquals("13800000073", text(phone, R.id.old_phone_edit));
        type(phone, R.id.new_phone_edit, "13900000073");
        tap(phone, R.id.validation_id);
        assertTrue(waitUntil(() -> server.codeFor("13900000073") != null));
        type(phone, R.id.registere_validation_id, server.codeFor("13900000073"));
        tap(phone, R.id.registere_phone_text);
        assertTrue(waitUntil(phone::isFinishing));
        assertEquals("13900000073", user.getPhone());

        AtomicReference<Object> got = new AtomicReference<Object>();
        RemoteApi.getInstance(RuntimeEnvironment.getApplication()).login(keep(got), "13900000073", "better1");
        assertTrue(waitUntil(() -> got.get() instanceof UserResult.User));
    }

    @Test
    public void aThirdPartyProfileHasNoPasswordOrPhone() throws Exception {
        LoginInActivity login = Robolectric.buildActivity(LoginInActivity.class).setup().get();
        login.findViewById(R.id.login_by_qq_btn).performClick();
        assertTrue(waitUntil(login::isFinishing));
        MaterialActivity profile = Robolectric.buildActivity(MaterialActivity.class).setup().get();
        assertEquals("QQ用户", text(profile, R.id.text_nick_name));
        assertEquals(View.GONE, profile.findViewById(R.id.change_password_id).getVisibility());
        assertEquals(View.GONE, profile.findViewById(R.id.alter_mobile_id).getVisibility());
    }
}
