/*
 * Checks the finance dashboard, reached by tapping through the launcher's My tab, against the
 * company the stub server seeds. startDashboard follows that path and returns the dashboard
 * activity before its data arrives. openDashboard also waits for the data. The other finance tests
 * reuse both. The test then reads the dashboard's fields, opens a report tile into a WebView page
 * and opens the business-type popup from the title.
 */
package net.altenex.fitax.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import net.altenex.fitax.Driver;
import net.altenex.fitax.R;
import net.altenex.fitax.ui.fitax.common.singleton.User;
import net.altenex.fitax.ui.fitax.finance.FinanceMainActivity;
import net.altenex.fitax.ui.fitax.finance.webview.WebViewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import stubserver.StubServer;

/** The finance dashboard, reached from the My tab's accounting-book entry: data, report page, business types. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class FinanceDashboardTest {

    /**
     * Shared with the other finance tests: idle, reset the stub state and clear the saved
     * enterprises so each test logs in afresh.
     */
    @After
    public void reset() throws InterruptedException {
        Driver.idleFor(50); // lets ButterKnife take clicks again in the next test
        StubServer.start().reset();
        User.getInstance().saveEnterprises(null);
    }

    /** Launcher -> My tab -> the accounting-book entry (visitor token) -> the dashboard, not yet loaded. */
    static FinanceMainActivity startDashboard() throws Exception {
        // Called here so the server is up before the launch sends its first request. The tests
        // call start() again each time they reach the server or its state.
        StubServer.start();
        Activity main = Driver.launch();
        main.findViewById(R.id.tv_tab_my).performClick();
        // The tab switch runs on the paused looper, so the test idles before the next view is
        // clicked.
        Driver.idleFor(300);
        main.findViewById(R.id.tv_toLogin).performClick();
        // A one-element array, because the lambda below can only capture an effectively final
        // variable and still has to hand the intent out.
        Intent[] started = new Intent[1];
        Driver.idleUntil("the dashboard to start", () -> {
            Intent next;
            // Each poll drains every recorded start and keeps the one aimed at
            // FinanceMainActivity. Other activities may start on the way, and their intents are
            // dropped.
            while ((next = shadowOf(main).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(FinanceMainActivity.class.getName())) {
                    started[0] = next;
                }
            }
            return started[0] != null;
        });
        return Robolectric.buildActivity(FinanceMainActivity.class, started[0]).setup().get();
    }

    /** The dashboard, with the first company's data in. */
    static FinanceMainActivity openDashboard() throws Exception {
        FinanceMainActivity finance = startDashboard();
        TextView remaining = finance.findViewById(R.id.tv_remaining_invoices);
        // The remaining-invoices field shows the empty placeholder string until the company data
        // is bound, so a change away from it marks the load.
        Driver.idleUntil("the dashboard data", () -> !remaining.getText().toString().equals(finance.getString(R.string.remaining_invoices_empty)));
        return finance;
    }

    /**
     * Reads a TextView's text by id. It throws if the id is absent or not a TextView.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void dashboardShowsTheCompanyAndOpensAReportPage() throws Exception {
        FinanceMainActivity finance = openDashboard();
        assertEquals("现金流偏紧", text(finance, R.id.tv_finance_status_content));
        assertEquals(View.VISIBLE, finance.findViewById(R.id.iv_finance_status).getVisibility());
        assertEquals(finance.getString(R.string.good), text(finance, R.id.tv_tax_status_content));
        assertEquals("1,800,000", text(finance, R.id.tv_remaining_invoices));
        assertEquals("2", text(finance, R.id.tv_month_affair_num));
        assertTrue(text(finance, R.id.tv_account_company_name).contains("成都云帆科技有限公司"));

        RecyclerView tiles = finance.findViewById(R.id.recycler_finance_data);
        // A Robolectric RecyclerView gets no layout pass by itself. It is measured and laid out in
        // a 1080 by 1000 box so that tile view holders exist, because
        // findViewHolderForAdapterPosition returns null for unbound positions.
        tiles.measure(0, 0);
        tiles.layout(0, 0, 1080, 1000);
        // Position 2 is the third tile, which this seed maps to the report titled "纳税".
        tiles.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent intent = shadowOf(finance).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView view = web.findViewById(R.id.web_view);
        // The WebView loads after setup, so the test waits until the shadow records a URL.
        Driver.idleUntil("the report page", () -> shadowOf(view).getLastLoadedUrl() != null);
        String url = shadowOf(view).getLastLoadedUrl();
        // The URL carries the seeded company id E1001 and period 2021-03.
        assertTrue(url, url.endsWith("/fitax-h5/#/tax?companyId=E1001&periodValue=2021-03"));
        assertEquals("纳税", text(web, R.id.tv_middle_toolbar));

        finance.findViewById(R.id.tv_title).performClick();
        PopupWindow types = shadowOf(finance.getApplication()).getLatestPopupWindow();
        assertTrue(types.isShowing());
        RecyclerView names = types.getContentView().findViewById(R.id.recycler);
        // The popup's list must hold one row per entry in the finance_business_type_name array.
        assertEquals(finance.getResources().getStringArray(R.array.finance_business_type_name).length, names.getAdapter().getItemCount());
    }
}
