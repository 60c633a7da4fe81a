/*
 * These tests open the Flutter pay page for one order code and call the plugin channel
 * "plugin.dgg.customer/dgg_pay". Each test checks the Answer it returns, the dialogs it opens, and
 * the stub server's home state under payParties and agreements. A QR payment is settled by editing
 * the status of the last pay party, where status "1" is what the tests treat as paid. Alipay and
 * the agreement go through activities followed from the page.
 */
package net.altenex.fitax.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.altenex.fitax.Driver;
import net.altenex.fitax.R;
import net.altenex.fitax.alipay.AliPayEntryActivity;
import net.altenex.fitax.jsbridge.SingleWebActivity;
import net.altenex.fitax.ui.dialog.PayDialog;
import net.altenex.fitax.ui.flutter.DggFlutterActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Paying from the Flutter pay page: QR code with its status, the ICBC/Alipay hand-off, the agreement. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PayTest {

    @After
    public void tearDown() {
        // Sticky EventBus events stay until removed and would be delivered to subscribers in the
        // next test, so they are cleared before logging out and resetting the stub state.
        EventBus.getDefault().removeAllStickyEvents();
        WebSupport.logOut();
        StubServer.start().reset();
    }

    /**
     * Logs in first, since the pay page is opened for a logged-in user. The order code in the URL
     * matches the one pay sends.
     */
    private static DggFlutterActivity payPage() throws Exception {
        WebSupport.logIn();
        return FlutterPagesTest.openFlutter("flutter://net.altenex.fitax/dgg/flutter/page_pays?orderCode=DD2024030100001");
    }

    private static FlutterPagesTest.Answer pay(DggFlutterActivity page, String payMethod) {
        // The same order code goes in both ordCodeNo and orderCode. payMethod picks the route, and
        // the returned Answer records whether and with what value the plugin replied.
        return FlutterPagesTest.call(page, "plugin.dgg.customer/dgg_pay", "dgg_pay",
                FlutterPagesTest.args("ordCodeNo", "DD2024030100001", "payMethod", payMethod, "orderCode", "DD2024030100001"));
    }

    private static PayDialog awaitQrDialog() throws Exception {
        // Polls up to 300 times, idling the looper 20 ms each, so the dialog has about 6 s of
        // looper time to appear. The failure message carries the stub's pay parties and the last
        // toast for diagnosis.
        for (int i = 0; i < 300 && !(ShadowDialog.getLatestDialog() instanceof PayDialog); i++) {
            Driver.idleFor(20);
        }
        assertTrue("no QR pay dialog; parties " + WebSupport.home().get("payParties") + ", toast "
                + ShadowToast.getTextOfLatestToast(), ShadowDialog.getLatestDialog() instanceof PayDialog);
        return (PayDialog) ShadowDialog.getLatestDialog();
    }

    private static void setPartyStatus(String status) {
        // Only the last party is changed, since it is the newest one, created by the payment just
        // requested.
        JsonArray parties = WebSupport.home().getAsJsonArray("payParties");
        ((JsonObject) parties.get(parties.size() - 1)).addProperty("status", status);
    }

    @Test
    public void qrPayShowsTheCodeAndReportsPaidWhenTheServerSaysSo() throws Exception {
        DggFlutterActivity page = payPage();
        FlutterPagesTest.Answer answer = pay(page, "DGG_PAY_GG");
        Dialog dialog = awaitQrDialog();
        assertTrue(((TextView) dialog.findViewById(R.id.tv_effective_date)).getText().toString().startsWith("有效期至"));

        // The status is set to paid before tv_i_know is tapped, so the status check that tap
        // triggers finds the order paid and answers "1".
        setPartyStatus("1");
        dialog.findViewById(R.id.tv_i_know).performClick();
        Driver.idleUntil("the pay answer", () -> answer.answered);
        assertEquals("1", answer.value);
    }

    /** The order gets paid between asking for the pay party and asking for its status. */
    @Test
    public void anOrderPaidMeanwhileClosesTheLoadingDialogInsteadOfShowingTheCode() throws Exception {
        DggFlutterActivity page = payPage();
        // The current party count is recorded so the loop below can tell when the app has created
        // the party for this payment.
        int parties = WebSupport.home().getAsJsonArray("payParties").size();
        pay(page, "DGG_PAY_GG");
        // The main looper stands still, so the app reads the party only after it is paid.
        for (int i = 0; i < 300 && WebSupport.home().getAsJsonArray("payParties").size() == parties; i++) {
            // Sleeps in real time for up to 3 s instead of idling, so no queued main-looper work
            // runs before the party is marked paid.
            Thread.sleep(10);
        }
        setPartyStatus("1");
        Driver.idleFor(800);
        // Once the status answer says paid, no QR dialog may appear, and the latest dialog, the
        // loading one, must be closed.
        assertFalse(ShadowDialog.getLatestDialog() instanceof PayDialog);
        assertFalse("the loading dialog closed", ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void closingAnUnpaidQrCodeReportsNothingPaid() throws Exception {
        DggFlutterActivity page = payPage();
        FlutterPagesTest.Answer answer = pay(page, "DGG_PAY_GG");
        // Closing the QR dialog with its delete button must leave the pay call unanswered even
        // after 800 ms of idling.
        awaitQrDialog().findViewById(R.id.iv_pay_del).performClick();
        Driver.idleFor(800);
        assertFalse(answer.answered);
    }

    @Test
    public void alipayHandOffComesBackUnpaidAndTheFlutterPageHearsFailure() throws Exception {
        DggFlutterActivity page = payPage();
        FlutterPagesTest.Answer answer = pay(page, "DGG_PAY_ALI");
        WebSupport.follow(page, AliPayEntryActivity.class);
        Driver.idleUntil("the pay answer", () -> answer.answered);
        // Returning from the Alipay entry page without payment gives the failure value "2".
        assertEquals("2", answer.value);
    }

    @Test
    public void weChatPayWithoutWeChatInstalledAnswersFailure() throws Exception {
        // No idling is needed: without WeChat installed, the plugin answers failure at once within
        // the call.
        FlutterPagesTest.Answer answer = pay(payPage(), "DGG_PAY_WX");
        assertTrue(answer.answered);
        assertEquals("2", answer.value);
    }

    @Test
    public void agreeingToThePayAgreementSavesItAndAnswersOneRefusingAnswersTwo() throws Exception {
        DggFlutterActivity page = payPage();
        FlutterPagesTest.Answer answer = FlutterPagesTest.call(page, "plugin.dgg.customer/dgg_pay", "pay_agreement",
                FlutterPagesTest.args("orderIds", "O1,O2"));
        SingleWebActivity agreement = WebSupport.follow(page, SingleWebActivity.class);
        Driver.idleFor(100);
        // Calls the page's isAgreeAgreement bridge handler with code 200. Saving the agreement
        // records the order ids as operationIds together with the user id.
        WebSupport.callHandler(agreement, "isAgreeAgreement", "{\"code\":\"200\"}");
        Driver.idleUntil("the agreement saved", () -> WebSupport.home().getAsJsonArray("agreements").size() == 1);
        JsonObject saved = WebSupport.home().getAsJsonArray("agreements").get(0).getAsJsonObject();
        assertEquals("O1,O2", saved.get("operationIds").getAsString());
        assertEquals("XU10001", saved.get("userId").getAsString());
        Driver.idleUntil("the page closed", agreement::isFinishing);
        assertEquals("1", answer.value);

        FlutterPagesTest.Answer refused = FlutterPagesTest.call(page, "plugin.dgg.customer/dgg_pay", "pay_agreement",
                FlutterPagesTest.args("orderIds", "O3"));
        SingleWebActivity again = WebSupport.follow(page, SingleWebActivity.class);
        Driver.idleFor(100);
        // A code other than 200, here 201, answers "2" and saves nothing, so the agreement list
        // still holds only the first entry.
        WebSupport.callHandler(again, "isAgreeAgreement", "{\"code\":\"201\"}");
        Driver.idleUntil("the refusal answer", () -> refused.answered);
        assertEquals("2", refused.value);
        assertEquals(1, WebSupport.home().getAsJsonArray("agreements").size());
    }
}
