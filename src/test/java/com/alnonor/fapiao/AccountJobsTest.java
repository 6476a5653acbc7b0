/*
 * Runs the account flows end to end through AppDriver. Each test starts the app fresh against the
 * local test backend, walks the screens by tapping and typing, and checks toasts, the next screen
 * opened, the sign-in flag in AppUtils and the text the main screen shows. SMS codes are read back
 * from the backend's log with codeSentTo, so askForCode must come first. New users get a fresh
 * number from newPhone so registrations do not clash. The private helpers chain the navigation:
 * settings feeds accountSettings, which feeds changePhoneScreen.
 */
package com.alnonor.fapiao;

import android.webkit.WebView;

import com.alnonor.fapiao.ui.activity.CountAndSettingActivity;
import com.alnonor.fapiao.ui.activity.ConnectPhoneActivity;
import com.alnonor.fapiao.ui.activity.MainActivity;
import com.alnonor.fapiao.ui.activity.PasswordLoginActivity;
import com.alnonor.fapiao.ui.activity.RegisterActivity;
import com.alnonor.fapiao.ui.activity.SettingActivity;
import com.alnonor.fapiao.ui.activity.UserLoginActivity;
import com.alnonor.fapiao.utils.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.alnonor.fapiao.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 3-10 of the account, each run from the app's start against the backend stand-in, and the
 * rules they rest on: phone, code and password checks in the app, code mismatch at the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    @Test
    public void job3_logsInWithPhoneAndSmsCode() {
        // The same MainActivity instance is reread after logins, since the app returns to it
        // rather than to a new one.
        MainActivity main = start();
        UserLoginActivity login = loginScreen(main);
        type(login, R.id.et_mobil_phone, DEMO_PHONE);
        askForCode(login);
        // askForCode has waited for the send toast, so the backend log already holds this code.
        type(login, R.id.et_identifying_code, codeSentTo(DEMO_PHONE));
        assertEquals("登录成功", toastOf(login, R.id.tv_submit));
        nextIntent(login, MainActivity.class);
        assertTrue(login.isFinishing());
        // The main screen updates after the sign-in answer arrives, hence waitFor rather than a
        // direct check.
        waitFor(() -> screen(main).contains(DEMO_PHONE));
        assertTrue(AppUtils.hasLogin());
    }

    @Test
    public void smsLoginShowsEachRefusalAndStaysSignedOut() {
        MainActivity main = start();
        UserLoginActivity login = loginScreen(main);
        // A seven-digit number is refused with the same toast by both the get-code and the submit
        // buttons.
        type(login, R.id.et_mobil_phone, "1380000");
        assertEquals("请输入正确的手机号", toastOf(login, R.id.tv_identifying_code));
        assertEquals("请输入正确的手机号", toastOf(login, R.id.tv_submit));
        // With a well-formed but unregistered number, submit is first refused for the empty code,
        // and the get-code button reports the number as unregistered.
        type(login, R.id.et_mobil_phone, newPhone());
        assertEquals("请输入验证码", toastOf(login, R.id.tv_submit));
        assertEquals("该手机号未注册", toastOf(login, R.id.tv_identifying_code));
        type(login, R.id.et_mobil_phone, DEMO_PHONE);
        // The toast is ignored; this tap only makes the backend log a code for the demo phone.
        toastOf(login, R.id.tv_identifying_code);
        String code = codeSentTo(DEMO_PHONE);
        // Picks a code certain to differ from the real one: 000000, or 111111 when the real code
        // is 000000.
        type(login, R.id.et_identifying_code, code.equals("000000") ? "111111" : "000000");
        assertEquals("验证码错误", toastOf(login, R.id.tv_submit));
        // No screen was started and no sign-in stored, so a refused code changes nothing.
        assertNull(started(login));
        assertFalse(AppUtils.hasLogin());
    }

    @Test
    public void job4_logsInWithPasswordAndShowsTheErrorDialogOnAWrongOne() {
        MainActivity main = start();
        PasswordLoginActivity login = passwordScreen(loginScreen(main));
        type(login, R.id.et_mobil_phone, DEMO_PHONE);
        // Three characters break the 6-16 length rule.
        type(login, R.id.et_password, "abc");
        assertEquals("请输入6-16位密码", toastOf(login, R.id.tv_submit));
        type(login, R.id.et_password, "wrong999");
        assertEquals("手机号或密码错误", toastOf(login, R.id.tv_submit));
        // A wrong password brings both a toast and an error dialog; dialog() reads only a showing
        // one, so waitFor covers it appearing after the toast.
        waitFor(() -> dialog().contains("登录失败"));
        assertFalse(AppUtils.hasLogin());
        // The same screen then accepts the right password, so a failed attempt leaves it usable.
        logInWithPassword(main, login, DEMO_PHONE, DEMO_PASSWORD);
    }

    @Test
    public void job5_logsInWithWeixinThenWithQQ() {
        MainActivity main = start();
        UserLoginActivity login = loginScreen(main);
        tap(login, R.id.iv_wx);
        nextIntent(login, MainActivity.class);
        // The token identifies the user and is compared with later logins below.
        String weixinUser = AppUtils.getUserToken();
        assertFalse(weixinUser.isEmpty());
        waitFor(() -> screen(main).contains("微信用户"));
        logOut(main);

        PasswordLoginActivity passwordLogin = passwordScreen(loginScreen(main));
        tap(passwordLogin, R.id.iv_qq);
        nextIntent(passwordLogin, MainActivity.class);
        assertEquals("登录成功", toast());
        waitFor(() -> screen(main).contains("QQ用户"));
        // A different provider yields a different user.
        assertNotEquals(weixinUser, AppUtils.getUserToken());
        logOut(main);

        login = loginScreen(main);
        tap(login, R.id.iv_wx);
        nextIntent(login, MainActivity.class);
        assertEquals("the same WeChat account signs in to the same user", weixinUser, AppUtils.getUserToken());
    }

    @Test
    public void job6_registersAfterReadingTheAgreement() {
        MainActivity main = start();
        UserLoginActivity login = loginScreen(main);
        tap(login, R.id.tv_right);
        RegisterActivity register = next(login, RegisterActivity.class);
        // The agreement opens in a dialog whose WebView loads a bundled asset page; its register
        // button closes the dialog.
        tap(register, R.id.tv_agreement);
        assertEquals("file:///android_asset/agreement.html",
                shadowOf(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), WebView.class)).getLastLoadedUrl());
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_to_register));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        String phone = newPhone();
        type(register, R.id.et_mobil_phone, phone);
        askForCode(register);
        type(register, R.id.et_identifying_code, codeSentTo(phone));
        // A valid code does not get past the password length rule: five characters are refused.
        type(register, R.id.et_password, "12345");
        assertEquals("请输入6-16位密码", toastOf(register, R.id.tv_submit));
        type(register, R.id.et_password, "abc12345");
        tap(register, R.id.tv_submit);
        nextIntent(register, MainActivity.class);
        waitFor(() -> screen(main).contains(phone));

        logOut(main);
        login = loginScreen(main);
        tap(login, R.id.tv_right);
        register = next(login, RegisterActivity.class);
        type(register, R.id.et_mobil_phone, phone);
        // After signing out, the same number is refused at the get-code step, so each phone
        // registers once.
        assertEquals("该手机号已注册", toastOf(register, R.id.tv_identifying_code));
    }

    @Test
    public void job7_resetsAForgottenPasswordThenLogsInWithIt() {
        MainActivity main = start();
        String phone = newPhone();
        // signInNewUser leaves the app signed in, so it signs out before taking the
        // forgotten-password path.
        signInNewUser(main, phone, "abc12345");
        logOut(main);
        PasswordLoginActivity login = passwordScreen(loginScreen(main));
        tap(login, R.id.tv_forget_password);
        RegisterActivity reset = next(login, RegisterActivity.class);
        // The reset reuses RegisterActivity, told apart by its title text.
        assertTrue(screen(reset).contains("找回密码"));
        setPasswordBySms(reset, phone, "new12345");
        // After the new password is set, the reset screen opens the code login, from which the
        // password screen is reached.
        logInWithPassword(main, passwordScreen(next(reset, UserLoginActivity.class)), phone, "new12345");
    }

    @Test
    public void job8_changesThePasswordFromAccountSettings() {
        MainActivity main = start();
        String phone = newPhone();
        signInNewUser(main, phone, "abc12345");
        // The Mine tab must show the phone before Settings is opened, then the account page.
        CountAndSettingActivity account = accountSettings(main, phone);
        tap(account, R.id.rl_password);
        RegisterActivity change = next(account, RegisterActivity.class);
        assertTrue(screen(change).contains("修改密码"));
        setPasswordBySms(change, phone, "changed99");
        // Changing the password leads to the login screen, the same as a reset.
        PasswordLoginActivity login = passwordScreen(next(change, UserLoginActivity.class));
        type(login, R.id.et_mobil_phone, phone);
        type(login, R.id.et_password, "abc12345");
        assertEquals("the old password no longer works", "手机号或密码错误", toastOf(login, R.id.tv_submit));
        logInWithPassword(main, login, phone, "changed99");
    }

    @Test
    public void job9_changesThePhoneToANewNumberAndSignsInWithIt() {
        MainActivity main = start();
        String phone = newPhone();
        signInNewUser(main, phone, "abc12345");
        ConnectPhoneActivity change = changePhoneScreen(main, phone);
        assertTrue("the number can be edited", change.findViewById(R.id.et_mobil_phone).isFocusableInTouchMode());
        String changed = newPhone();
        type(change, R.id.et_mobil_phone, changed);
        askForCode(change);
        assertTrue("asking for the code keeps the user signed in", AppUtils.hasLogin());
        type(change, R.id.et_identifying_code, codeSentTo(changed));
        tap(change, R.id.tv_submit);
        // A valid code for the new number signs the user out and opens the login screen.
        PasswordLoginActivity login = passwordScreen(next(change, UserLoginActivity.class));
        assertFalse(AppUtils.hasLogin());
        waitFor(() -> screen(main).contains("未登录"));
        type(login, R.id.et_mobil_phone, phone);
        type(login, R.id.et_password, "abc12345");
        assertEquals("the old number no longer signs in", "手机号或密码错误", toastOf(login, R.id.tv_submit));
        // The password carries over to the new number.
        logInWithPassword(main, login, changed, "abc12345");
    }

    @Test
    public void changingThePhoneWithAWrongCodeKeepsTheUserSignedIn() {
        MainActivity main = start();
        String phone = newPhone();
        signInNewUser(main, phone, "abc12345");
        ConnectPhoneActivity change = changePhoneScreen(main, phone);
        // Submitting before any code was asked for is refused with a prompt to get one first.
        assertEquals("请先获取验证码", toastOf(change, R.id.tv_submit));
        // The code is asked for the current number, which changePhoneScreen checked is already in
        // the field.
        toastOf(change, R.id.tv_identifying_code);
        String code = codeSentTo(phone);
        type(change, R.id.et_identifying_code, code.equals("000000") ? "111111" : "000000");
        assertEquals("验证码错误", toastOf(change, R.id.tv_submit));
        // Half a second of app time passes, so a delayed sign-out would show before the checks
        // below.
        waitOut(500);
        assertTrue(AppUtils.hasLogin());
        assertNull(started(change));
        assertTrue(screen(main).contains(phone));
    }

    @Test
    public void job10_logsOutAndHomeAndMineReturnToSignedOut() {
        MainActivity main = start();
        logInWithPassword(main, passwordScreen(loginScreen(main)), DEMO_PHONE, DEMO_PASSWORD);
        tab(main, R.id.action_invoice);
        // The invoice tab lists the demo user's saved invoice title once signed in.
        waitFor(() -> screen(main).contains("北京安诺信息技术有限公司"));
        SettingActivity settings = settings(main, DEMO_PHONE);
        // Earlier sign-outs of the demo phone are counted first, so the quit must add exactly one
        // log entry.
        int quits = count(backend().log(), "Signed out: " + DEMO_PHONE);
        assertEquals("已退出登录", toastOf(settings, R.id.tv_quit));
        assertEquals("the quit request carries the token", quits + 1, count(backend().log(), "Signed out: " + DEMO_PHONE));
        assertTrue(settings.isFinishing());
        assertFalse(AppUtils.hasLogin());
        tab(main, R.id.action_invoice);
        // Signed out, the invoice tab shows only its prompt and loses the saved title, and Mine
        // shows the signed-out label with zero counts.
        assertTrue(screen(main).contains("您常用的开票抬头"));
        assertFalse(screen(main).contains("北京安诺信息技术有限公司"));
        tab(main, R.id.action_mine);
        assertTrue(screen(main).contains("未登录 | 0 | 本周 | 0 | 本月 | 0 | 本年"));
    }

    /**
     * Selects the Mine tab after logging in so the phone check reads the user card, whichever tab
     * was showing.
     */
    private static void logInWithPassword(MainActivity main, PasswordLoginActivity login, String phone, String password) {
        type(login, R.id.et_mobil_phone, phone);
        type(login, R.id.et_password, password);
        assertEquals("登录成功", toastOf(login, R.id.tv_submit));
        nextIntent(login, MainActivity.class);
        tab(main, R.id.action_mine);
        waitFor(() -> screen(main).contains(phone));
    }

    /** Asks for the code on a password screen (kind 4) and sets the new password with it. */
    private static void setPasswordBySms(RegisterActivity screen, String phone, String password) {
        type(screen, R.id.et_mobil_phone, phone);
        askForCode(screen);
        type(screen, R.id.et_identifying_code, codeSentTo(phone));
        type(screen, R.id.et_password, password);
        // No toast is awaited; callers then follow the next screen with next(), which polls for
        // it.
        tap(screen, R.id.tv_submit);
    }

    /** Mine > Settings, once the Mine tab shows the signed-in user. */
    private static SettingActivity settings(MainActivity main, String shown) {
        tab(main, R.id.action_mine);
        waitFor(() -> screen(main).contains(shown));
        settle(); // the tab reloads its data; a late answer would show again after logging out
        tap(main, R.id.tv_setting);
        return next(main, SettingActivity.class);
    }

    /**
     * Reaches the account page from Settings, once the Mine tab shows this phone.
     */
    private static CountAndSettingActivity accountSettings(MainActivity main, String phone) {
        SettingActivity settings = settings(main, phone);
        tap(settings, R.id.tv_count_setting);
        return next(settings, CountAndSettingActivity.class);
    }

    private static ConnectPhoneActivity changePhoneScreen(MainActivity main, String phone) {
        CountAndSettingActivity account = accountSettings(main, phone);
        tap(account, R.id.rl_bind_phone);
        ConnectPhoneActivity change = next(account, ConnectPhoneActivity.class);
        assertTrue(screen(change).contains("更换手机号"));
        // The page opens with the current number filled in, which the wrong-code test relies on
        // when asking for a code without typing one.
        assertEquals(phone, text(change, R.id.et_mobil_phone));
        return change;
    }

    private static void logOut(MainActivity main) {
        // An empty string is contained in any screen text, so this only waits for the Mine tab,
        // whoever is signed in.
        SettingActivity settings = settings(main, "");
        tap(settings, R.id.tv_quit);
        // The quit toast is not read; waiting for Settings to finish makes sure the sign-out was
        // handled before the next step.
        waitFor(settings::isFinishing);
    }
}
