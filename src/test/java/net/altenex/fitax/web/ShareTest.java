/*
 * Opens a product's SingleWebActivity, calls the dgg_share bridge handler with a fixed product,
 * and finds the shown share dialog by its WeChat row. Logged in, the dialog shows the commission
 * and a WeChat click records one share on the StubServer. Logged out, it shows the login row and
 * records nothing; after an SMS login started from the dialog, the same dialog shows the
 * commission. tearDown logs out and resets the server between tests.
 */
package net.altenex.fitax.web;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import net.altenex.fitax.Driver;
import net.altenex.fitax.R;
import net.altenex.fitax.jsbridge.SingleWebActivity;
import net.altenex.fitax.ui.activities.login.LoginActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** Sharing a product from its web page (DggShareDialog). */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ShareTest {

    /**
     * comProId SC0011 is what a recorded share carries as its objId.
     */
    private static final String PRODUCT = "{\"comProId\":\"SC0011\",\"comName\":\"有限公司注册\","
            + "\"wapDetailsUrl\":\"https://h5.example/product/detail\",\"comDefaultSkuImg\":\"\"}";

    @After
    public void tearDown() {
        WebSupport.logOut();
        StubServer.start().reset();
    }

    /**
     * The handler returns before the dialog appears, so the dialog is polled for, not taken from
     * the call.
     */
    private static Dialog shareDialog(SingleWebActivity page) throws Exception {
        WebSupport.callHandler(page, "dgg_share", PRODUCT);
        Driver.idleUntil("the share dialog", () -> find() != null);
        return find();
    }

    /**
     * Only a dialog that is showing and holds rl_wechat counts, so other dialogs the app has shown
     * are skipped.
     */
    private static Dialog find() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.rl_wechat) != null) return d;
        }
        return null;
    }

    @Test
    public void loggedInShareShowsTheCommissionAndRecordsTheShareWithItsKey() throws Exception {
        WebSupport.logIn();
        Dialog dialog = shareDialog(WebPageTest.openPage("https://h5.example/product/detail"));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.rl_logined).getVisibility());
        TextView money = dialog.findViewById(R.id.tv_money);
        // The commission arrives after a server round trip, so the text is polled until it reads
        // 49.95.
        Driver.idleUntil("the commission", () -> "49.95".equals(money.getText().toString()));

        dialog.findViewById(R.id.rl_wechat).performClick();
        Driver.idleUntil("the share recorded", () -> WebSupport.home().getAsJsonArray("shares").size() == 1);
        JsonObject share = WebSupport.home().getAsJsonArray("shares").get(0).getAsJsonObject();
        assertEquals("SC0011", share.get("objId").getAsString());
        assertEquals("UC10001", share.get("shareUserCenterId").getAsString());
        // objId comes from PRODUCT, and shareUserCenterId is the userCenterUserId that logIn
        // stored.
        assertEquals("HY", share.get("shareType").getAsString());
    }

    @Test
    public void loggedOutShareLogsInOnTheSmsPageAndThenShowsTheCommission() throws Exception {
        SingleWebActivity page = WebPageTest.openPage("https://h5.example/product/detail");
        Dialog dialog = shareDialog(page);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.rl_unlogin).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.rl_logined).getVisibility());
        dialog.findViewById(R.id.rl_wechat).performClick();
        // A fixed wait is used, since the check is that nothing happens: no share is recorded
        // while logged out.
        Driver.idleFor(300);
        assertEquals(0, WebSupport.home().getAsJsonArray("shares").size());

        // No SIM: the one-tap login falls back to the SMS page, whose login answers the dialog.
        dialog.findViewById(R.id.rl_login).performClick();
        LoginActivity login = WebSupport.follow(page, LoginActivity.class);
        WebSupport.smsLogin(login, "13800000001");
        // The same dialog instance updates after the login, so its views are read again rather
        // than reopened.
        TextView money = dialog.findViewById(R.id.tv_money);
        Driver.idleUntil("the commission after the login", () -> "49.95".equals(money.getText().toString()));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.rl_logined).getVisibility());
    }
}
