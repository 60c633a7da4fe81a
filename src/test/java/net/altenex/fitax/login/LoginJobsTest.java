/*
 * Drives each login route and the logout through the app's own pages, following each started page
 * with LoginFlow and reading SMS codes out of the StubServer state as a user would read the SMS. A
 * login counts as done once LoginFlow.loggedIn holds, the user is stored and has an XDY id, and
 * the tests then check the stored UserInfo fields and the server's users and sessions. The logout
 * test also subscribes this instance to the default EventBus and records event types in a field.
 * After every test the stored user is cleared and the server reset.
 */
package net.altenex.fitax.login;

import static net.altenex.fitax.login.LoginFlow.follow;
import static net.altenex.fitax.login.LoginFlow.loggedIn;
import static net.altenex.fitax.login.LoginFlow.smsCode;
import static net.altenex.fitax.login.LoginFlow.started;
import static net.altenex.fitax.login.LoginFlow.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.EditText;

import com.altenex.library.data.userinfo.DggUserHelper;
import com.altenex.library.data.userinfo.UserInfo;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import net.altenex.fitax.Driver;
import net.altenex.fitax.R;
import net.altenex.fitax.dgghelper.eventbus.Event;
import net.altenex.fitax.dgghelper.eventbus.EventType;
import net.altenex.fitax.ui.activities.home.NewMainActivity;
import net.altenex.fitax.ui.activities.login.BindingPhoneActivity;
import net.altenex.fitax.ui.activities.login.CountAndPassWordLoginActivity;
import net.altenex.fitax.ui.activities.login.FindPassWordActivity;
import net.altenex.fitax.ui.activities.login.FindPassWordSucceedActivity;
import net.altenex.fitax.ui.activities.login.LoginActivity;
import net.altenex.fitax.ui.activities.login.WechatLoadingActivity;
import net.altenex.fitax.ui.activities.person.PersonInfrom;
import net.altenex.fitax.ui.activities.person.PersonalSetting;
import net.altenex.fitax.wxapi.WXEntryActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import stubserver.StubServer;

/** The logins (carrier one-tap, SMS code, password + reset, WeChat + phone binding) and logout. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LoginJobsTest {

    /**
     * The server handle whose state the tests read and which tearDown resets.
     */
    private final StubServer server = StubServer.start();

    @After
    public void tearDown() {
        LoginFlow.logOutLocally();
        server.reset();
    }

    /** The launcher's "my" tab, logged out: the login header starts the one-tap login. */
    private static void tapLoginOnMyTab() throws Exception {
        // The tab is checked right after the tap and again after idling, so a switch undone by
        // posted work also fails.
        NewMainActivity main = (NewMainActivity) Driver.launch();
        tap(main.findViewById(R.id.tv_tab_my));
        assertEquals(NewMainActivity.TAB_MY, main.getCurrentItem());
        Driver.idleFor(200);
        assertEquals("tab after idle", NewMainActivity.TAB_MY, main.getCurrentItem());
        // The logged-out header on the "my" tab starts the one-tap login; the idle lets it reach
        // its first page.
        tap(main.findViewById(R.id.rl_unlogin));
        Driver.idleFor(200);
    }

    /** Sends the SMS code from the page and types it in. */
    private void typeSmsCode(android.app.Activity page, String phone) throws Exception {
        ((EditText) page.findViewById(R.id.et_content)).setText(phone);
        // The code button stops being clickable once the resend countdown runs, which means the
        // send was answered and the server holds the code.
        tap(page.findViewById(R.id.tv_verification_code));
        // The page has the answer (its toast would cover a later one) once the resend countdown runs.
        Driver.idleUntil("SMS sent", () -> !page.findViewById(R.id.tv_verification_code).isClickable());
        ((EditText) page.findViewById(R.id.et_verification_code)).setText(smsCode(server, phone));
    }

    /**
     * Returns null when no server user has the phone, which the registration test uses to check
     * that a user was created.
     */
    private JsonObject serverUser(String phone) {
        for (JsonElement e : server.state().getAsJsonObject("account").getAsJsonArray("users")) {
            if (phone.equals(e.getAsJsonObject().get("phone").getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    /** Without a SIM the one-tap login falls back to the SMS page; a carrier token logs in. */
    @Test
    public void oneTapLoginFallsBackWithoutSimAndLogsInWithCarrierToken() throws Exception {
        tapLoginOnMyTab();
        // With no SIM in the test device, the one-tap login must fall back to starting the SMS
        // login page; the carrier login then runs independently of that page.
        started(LoginActivity.class);

        LoginFlow.logInByCarrier();
        UserInfo user = DggUserHelper.getInstance().getUserInfo();
        assertEquals("U10001", user.userId);
        assertEquals("13800000001", user.phone);
        assertEquals("张小明", user.nickName);
        assertEquals("XU10001", user.xdyUserId);
    }

    /** SMS-code login of an unknown phone registers it and opens the profile page. */
    @Test
    public void smsCodeLoginRegistersNewPhone() throws Exception {
        tapLoginOnMyTab();
        LoginActivity login = follow(LoginActivity.class);
        assertTrue(Driver.texts(login.getWindow().getDecorView())
                .containsAll(java.util.Arrays.asList("获取验证码", "登录", "账号密码登录")));
        typeSmsCode(login, "13700000003");
        ((CheckBox) login.findViewById(R.id.cb_sure)).setChecked(true);
        // The agreement box is checked first so the login tap is not refused for it.
        tap(login.findViewById(R.id.tv_login));

        Driver.idleUntil("SMS login", LoginFlow::loggedIn);
        assertEquals("13700000003", DggUserHelper.getInstance().getUserInfo().phone);
        assertTrue(serverUser("13700000003") != null);
        // A newly registered phone is sent on to the profile page, and the login page finishes.
        started(PersonInfrom.class);
        assertTrue(login.isFinishing());
    }

    /** Password login, then a password reset that the next login uses. */
    @Test
    public void passwordLoginAndReset() throws Exception {
        tapLoginOnMyTab();
        LoginActivity sms = follow(LoginActivity.class);
        // The SMS page links to the password page; both stay alive so the password page can be
        // used again after the reset.
        tap(sms.findViewById(R.id.tv_login_account_number_passwor));
        CountAndPassWordLoginActivity pwd = follow(CountAndPassWordLoginActivity.class);

        // Forgot password: reset by SMS code, see the success page.
        tap(pwd.findViewById(R.id.tv_forget_password));
        FindPassWordActivity find = follow(FindPassWordActivity.class);
        typeSmsCode(find, "13800000001");
        // Shorter than the page's 8-16 characters: refused before anything is sent.
        ((EditText) find.findViewById(R.id.et_password)).setText("ab1234");
        // Six characters, fewer than the eight to sixteen allowed, so the page refuses with a
        // toast and stays open.
        tap(find.findViewById(R.id.tv_login));
        Driver.idleFor(100);
        assertTrue(LoginFlow.lastToast(), LoginFlow.lastToast().contains("请输入8-16位密码"));
        assertFalse(find.isFinishing());
        ((EditText) find.findViewById(R.id.et_password)).setText("newpass88");
        tap(find.findViewById(R.id.tv_login));
        // The page finishes only once the server accepted the reset, whose new password is then
        // read from the server user.
        Driver.idleUntil("reset", find::isFinishing);
        assertEquals("newpass88", serverUser("13800000001").get("password").getAsString());
        assertTrue(Driver.texts(follow(FindPassWordSucceedActivity.class).getWindow().getDecorView())
                .contains("密码重置成功"));

        ((EditText) pwd.findViewById(R.id.et_content)).setText("13800000001");
        ((EditText) pwd.findViewById(R.id.et_password)).setText("newpass88");
        ((CheckBox) pwd.findViewById(R.id.cb_sure)).setChecked(true);
        // The password page, still open, logs in with the new password, which also proves the
        // reset took effect.
        tap(pwd.findViewById(R.id.tv_login));
        Driver.idleUntil("password login", LoginFlow::loggedIn);
        assertEquals("U10001", DggUserHelper.getInstance().getUserInfo().userId);
        // The stored login type records that the phone and password route was used, and both login
        // pages finish.
        assertEquals("AUTH_PHONE_PWD", DggUserHelper.getInstance().getUserInfo().loginType);
        assertTrue(pwd.isFinishing() && sms.isFinishing());
    }

    /** WeChat login of a WeChat without account: code 201 -> binding the phone logs in. */
    @Test
    public void weChatLoginOfNewWeChatBindsPhone() throws Exception {
        tapLoginOnMyTab();
        LoginActivity login = follow(LoginActivity.class);
        ((CheckBox) login.findViewById(R.id.cb_sure)).setChecked(true);
        // The WeChat tap stays on the page; the auth answer is delivered by calling the app's
        // WXEntryActivity directly.
        tap(login.findViewById(R.id.iv_login_wechat));

        // WeChat answers the auth request to the app's WXEntryActivity.
        WXEntryActivity entry = org.robolectric.Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "wx-code-new";
        // An OK response with a code not yet bound to any account makes the server answer 201,
        // which closes the loading page.
        entry.onResp(resp);
        WechatLoadingActivity loading = follow(WechatLoadingActivity.class);
        Driver.idleUntil("201 answer", loading::isFinishing);

        // After the 201 answer the app opens the phone binding page, whose SMS code then logs in
        // as a new user.
        BindingPhoneActivity bind = follow(BindingPhoneActivity.class);
        typeSmsCode(bind, "13900000002");
        tap(bind.findViewById(R.id.tv_login));
        Driver.idleUntil("bound and logged in", LoginFlow::loggedIn);
        assertEquals("U10002", DggUserHelper.getInstance().getUserInfo().userId);
        // The server derives the open id from the code: "wx-openid-" plus "wx-code-new" gives the
        // stored value.
        assertEquals("wx-openid-wx-code-new", serverUser("13900000002").get("wxOpenId").getAsString());
    }

    /**
     * JUnit builds a new test instance per test, so the list starts empty for the logout test.
     */
    private final java.util.List<Integer> events = new java.util.ArrayList<>();

    @Subscribe
    public void onEvent(Event event) {
        events.add(event.getType());
    }

    /** Log out in the settings: the server session ends, the user is gone, LOGIN_OUT_SUCCESS is posted. */
    @Test
    public void logOutEndsSessionAndClearsUser() throws Exception {
        LoginFlow.logInByCarrier();
        // The token is kept before the logout so its session can be checked as gone from the
        // server afterwards.
        String token = DggUserHelper.getInstance().getUserInfo().token;
        NewMainActivity main = (NewMainActivity) Driver.launch();
        tap(main.findViewById(R.id.tv_tab_my));
        Driver.idleFor(200);
        tap(main.findViewById(R.id.iv_setting));
        PersonalSetting setting = follow(PersonalSetting.class);

        // Registration is limited to the logout, and the finally block unregisters even on failure
        // so the default bus does not keep this instance for later tests.
        EventBus.getDefault().register(this);
        try {
            tap(setting.findViewById(R.id.rl_loginout));
            Driver.idleFor(50);
            android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            tap(dialog.findViewById(R.id.tv_positive));
            Driver.idleUntil("logged out", () -> !DggUserHelper.isLogin());
            // The extra idle lets the logout event reach the subscriber before the list is
            // checked.
            Driver.idleFor(100);
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertFalse(server.state().getAsJsonObject("account").getAsJsonObject("sessions").has(token));
        assertTrue(events.toString(), events.contains(EventType.LOGIN_OUT_SUCCESS));
        // The settings page shows the logged-out row once the user is gone.
        assertEquals(android.view.View.VISIBLE, setting.findViewById(R.id.rl_unlogin).getVisibility());
    }
}
