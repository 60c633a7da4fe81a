/*
 * Covers the vouchers' book page and the developer page in Robolectric. openBook logs in, opens a
 * finance web page and calls its bridge's route handler with a company and a period, then follows
 * the start to the book page. The tests check the pager of per-voucher web pages, the empty page
 * for a period without vouchers, and the developer page's URL check. tearDown logs out and resets
 * the server state.
 */
package net.altenex.fitax.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import net.altenex.fitax.Driver;
import net.altenex.fitax.R;
import net.altenex.fitax.jsbridge.SingleWebActivity;
import net.altenex.fitax.ui.activities.BookPageActivity;
import net.altenex.fitax.ui.activities.test.TestActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The vouchers' book page, opened from a finance web page; the developer page. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class BookPageTest {

    @After
    public void tearDown() {
        // Logs out before the server reset so no login carries into the next test.
        WebSupport.logOut();
        StubServer.start().reset();
    }

    private static BookPageActivity openBook(String companyId, String period) throws Exception {
        WebSupport.logIn();
        SingleWebActivity web = WebPageTest.openPage("https://h5.example/finance/report");
        // The handler gets the same route JSON a web page would send: an Android route and its
        // params, company and period, which pick the vouchers the book loads.
        WebSupport.callHandler(web, "dgg_jumpRoute", "{\"androidRoute\":\"/dgg/android/BookPageActivity\","
                + "\"androidParams\":{\"companyId\":\"" + companyId + "\",\"period\":\"" + period + "\"}}");
        return WebSupport.follow(web, BookPageActivity.class);
    }

    private static WebView firstWebView(View v) {
        // Depth-first: returns the first WebView in child order, which is the current page's
        // WebView.
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = firstWebView(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }

    @Test
    public void financePageOpensTheBookWithOneWebPagePerVoucher() throws Exception {
        BookPageActivity book = openBook("E1001", "2021-03");
        ViewPager2 pager = book.findViewById(R.id.view_pager);
        // The period 2021-03 of company E1001 has three vouchers, one pager page each.
        Driver.idleUntil("the vouchers", () -> pager.getAdapter() != null && pager.getAdapter().getItemCount() == 3);
        // A page's WebView only exists once the pager lays out that page, and it loads its HTML
        // later, so both are polled.
        Driver.idleUntil("the first voucher drawn", () -> firstWebView(pager) != null
                && shadowOf(firstWebView(pager)).getLastLoadDataWithBaseURL() != null);
        String html = shadowOf(firstWebView(pager)).getLastLoadDataWithBaseURL().data;
        // The voucher HTML carries the company name and the first voucher's number.
        assertTrue(html, html.contains("成都云帆科技有限公司") && html.contains("记-1"));
    }

    @Test
    public void aPeriodWithoutVouchersShowsTheEmptyPage() throws Exception {
        BookPageActivity book = openBook("E1001", "2019-01");
        Driver.idleUntil("the empty page", () -> Driver.texts(book.getWindow().getDecorView()).contains("数据为空"));
        ViewPager2 pager = book.findViewById(R.id.view_pager);
        // With no vouchers the pager's adapter is never set.
        assertEquals(null, pager.getAdapter());
    }

    @Test
    public void developerPageOpensATypedAddressAndRefusesAnEmptyOne() throws Exception {
        // Launches the app first, so its setup is done before the developer page is built
        // directly.
        Driver.launch();
        TestActivity dev = Robolectric.buildActivity(TestActivity.class).setup().get();
        dev.findViewById(R.id.open).performClick();
        // The app shows its message in a custom toast view, so the text is read from that view's
        // tv_deal_message.
        assertEquals("请求地址不能为空", ((TextView) ShadowToast.getLatestToast().getView()
                .findViewById(R.id.tv_deal_message)).getText().toString());

        // Idles briefly so the toast is handled before the second click.
        Driver.idleFor(50);
        ((EditText) dev.findViewById(R.id.ed_input)).setText("https://h5.example/dev");
        dev.findViewById(R.id.open).performClick();
        SingleWebActivity web = WebSupport.follow(dev, SingleWebActivity.class);
        Driver.idleFor(100);
        // The page opens the typed URL with an areaCode query appended.
        assertTrue(shadowOf(WebSupport.bridgeView(web)).getLastLoadedUrl().startsWith("https://h5.example/dev?areaCode="));
    }
}
