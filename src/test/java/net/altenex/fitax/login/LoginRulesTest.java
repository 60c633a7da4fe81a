package net.altenex.fitax.login;

import static net.altenex.fitax.login.LoginFlow.follow;
import static net.altenex.fitax.login.LoginFlow.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.gateway.sign.SignUtils;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.altenex.library.data.userinfo.DggUserHelper;

import net.altenex.fitax.Driver;
import net.altenex.fitax.R;
import net.altenex.fitax.dgghelper.dggroute.DggRoute;
import net.altenex.fitax.ui.activities.home.NewMainActivity;
import net.altenex.fitax.ui.activities.login.CountAndPassWordLoginActivity;
import net.altenex.fitax.ui.activities.login.LoadingActivity;
import net.altenex.fitax.ui.activities.login.LoginActivity;
import net.altenex.fitax.ui.activities.login.WechatLoadingActivity;
import net.altenex.fitax.ui.activities.person.AccountsSecurity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import stubserver.StubServer;

/** The rules the logins rest on: refused codes, tokens and passwords leave no user; an ended session logs out. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LoginRulesTest {

    private final StubServer server = StubServer.start();

    @After
    public void tearDown() {
        LoginFlow.logOutLocally();
        server.reset();
    }

    /** The gateway signs its content without the characters that XML can't hold, keeping the rest. */
    @Test
    public void gatewaySigningDropsOnlyTheCharactersInvalidInXml() {
        assertEquals("data=备注ok&time=1", SignUtils.stripInvalidChars("data=备注\u0001ok\uFFFE&time=1"));
        assertEquals("data=备注", SignUtils.stripInvalidChars("data=备注"));
    }

        /** A wrong SMS code is refused: no user, the message shown, the login button usable again. */
    @Test
    public void wrongSmsCodeLeavesNoUser() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_content)).setText("13800000001");
        tap(login.findViewById(R.id.tv_verification_code));
        // The page has the answer (its toast would cover the next one) once the resend countdown runs.
        Driver.idleUntil("SMS sent", () -> !login.findViewById(R.id.tv_verification_code).isClickable());
        String code = LoginFlow.smsCode(server, "13800000001");
        ((EditText) login.findViewById(R.id.et_verification_code)).setText(code.equals("000000") ? "111111" : "000000");

        // Without the agreement ticked nothing is sent.
        tap(login.findViewById(R.id.tv_login));
        Driver.idleFor(200);
        assertTrue(LoginFlow.lastToast().contains("请同意并勾选用户协议"));

        ((CheckBox) login.findViewById(R.id.cb_sure)).setChecked(true);
        tap(login.findViewById(R.id.tv_login));
        Driver.idleUntil("refusal", () -> LoginFlow.lastToast().contains("验证码错误或已失效"));
        assertFalse(DggUserHelper.isLogin());
        assertTrue(login.findViewById(R.id.tv_login).isClickable());
    }

    /** A carrier token the server doesn't know closes the loading page without a user. */
    @Test
    public void unknownCarrierTokenLeavesNoUser() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoadingActivity.class);
        intent.putExtra("YDToken", "yd-token-unknown");
        intent.putExtra("accessCode", "carrier-access-code");
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class, intent).setup().get();
        Driver.idleUntil("closed", loading::isFinishing);
        assertFalse(DggUserHelper.isLogin());
        assertTrue(LoginFlow.lastToast().contains("本机号码校验失败"));
    }

    /** A wrong password is refused with the server's message, and the user stays logged out. */
    @Test
    public void wrongPasswordLeavesNoUser() throws Exception {
        NewMainActivity main = (NewMainActivity) Driver.launch();
        DggRoute.build(main, "/dgg/android/CountAndPassWordLoginActivity");
        CountAndPassWordLoginActivity pwd = follow(CountAndPassWordLoginActivity.class);
        ((EditText) pwd.findViewById(R.id.et_content)).setText("13800000001");
        ((EditText) pwd.findViewById(R.id.et_password)).setText("wrong999");
        ((CheckBox) pwd.findViewById(R.id.cb_sure)).setChecked(true);
        tap(pwd.findViewById(R.id.tv_login));
        Driver.idleUntil("refusal", () -> LoginFlow.lastToast().contains("账号或密码错误"));
        assertFalse(DggUserHelper.isLogin());
        assertFalse(pwd.isFinishing());
        assertTrue(pwd.findViewById(R.id.tv_login).isClickable());
    }

    /** A WeChat that has an account logs in at once (no phone binding). */
    @Test
    public void knownWeChatLogsInWithoutBinding() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WechatLoadingActivity.class);
        intent.putExtra("openId", "wx-code-zhang");
        Robolectric.buildActivity(WechatLoadingActivity.class, intent).setup();
        Driver.idleUntil("WeChat login", LoginFlow::loggedIn);
        assertEquals("U10001", DggUserHelper.getInstance().getUserInfo().userId);
    }

    /** A session the server ended (code 5223) logs the app out on its next request. */
    @Test
    public void endedSessionLogsOut() throws Exception {
        LoginFlow.logInByCarrier();
        server.state().getAsJsonObject("account").getAsJsonObject("sessions").entrySet().clear();
        Robolectric.buildActivity(AccountsSecurity.class).setup();
        Driver.idleUntil("forced logout", () -> !DggUserHelper.isLogin());
    }
}
