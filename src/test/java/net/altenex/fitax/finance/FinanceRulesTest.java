/*
 * Robolectric tests, run on a paused main looper, that drive the finance dashboard and the
 * month-affair pages against StubServer's JSON state and check what the screens show. Each test
 * reaches its screen through helpers on FinanceDashboardTest, MonthAffairTest and Driver. Because
 * the looper runs only when idled, every wait goes through Driver.idleUntil or Driver.idleFor.
 * Some tests edit the server state before a screen starts. reset then calls StubServer's reset and
 * clears the enterprises saved on the User singleton, so a test's changes do not carry into the
 * next test.
 */
package net.altenex.fitax.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;

import net.altenex.fitax.Driver;
import net.altenex.fitax.R;
import net.altenex.fitax.ui.fitax.common.constant.DictionaryCode;
import net.altenex.fitax.ui.fitax.common.singleton.User;
import net.altenex.fitax.ui.fitax.data.api.DictionaryApi;
import net.altenex.fitax.ui.fitax.data.resp.Dictionary;
import net.altenex.fitax.ui.fitax.data.resp.MonthAffairResp;
import net.altenex.fitax.ui.fitax.finance.FinanceMainActivity;
import net.altenex.fitax.ui.fitax.finance.affair.MonthAffairActivity;
import net.altenex.fitax.ui.fitax.finance.affair.declare.tax.TaxDeclareActivity;
import net.altenex.fitax.ui.fitax.finance.affair.fragment.MonthAffairFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.StubServer;

/** Rules of the finance dashboard and the month's affairs: company switch, no enterprise, months without affairs or already declared. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class FinanceRulesTest {

    /**
     * Runs after each test. The User singleton and the server state outlive a single test, so
     * without this one test's enterprises or edited state would reach the next test.
     */
    @After
    public void reset() throws InterruptedException {
        Driver.idleFor(50); // lets ButterKnife take clicks again in the next test
        StubServer.start().reset();
        User.getInstance().saveEnterprises(null);
    }

    /**
     * Reads the current text of the TextView with this id. If the id is missing, getText throws a
     * NullPointerException; if the view is not a TextView, the cast fails.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void switchingCompanyReloadsTheDashboardAndTellsOtherScreens() throws Exception {
        // The right header icon brings up the company list.
        FinanceMainActivity finance = FinanceDashboardTest.openDashboard();
        finance.findViewById(R.id.iv_right).performClick();
        // The list is shown as a PopupWindow through the main looper, so the test idles until
        // Robolectric has recorded the latest popup window.
        Driver.idleUntil("the company list", () -> shadowOf(finance.getApplication()).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf(finance.getApplication()).getLatestPopupWindow();
        RecyclerView companies = popup.getContentView().findViewById(R.id.recycler);
        // Measuring and laying out the list by hand creates its row view holders. Without a layout
        // pass, findViewHolderForAdapterPosition returns null for rows that were never bound.
        companies.measure(0, 0);
        companies.layout(0, 0, 1080, 2000);
        // Position 1 is the second company in the list, and clicking its text view selects it.
        companies.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv).performClick();

        // The tax status text changes only once the other company's data has loaded. It therefore
        // marks the end of the reload before the other fields are checked.
        Driver.idleUntil("the other company's data", () -> text(finance, R.id.tv_tax_status_content).equals("进项发票不足"));
        assertEquals(View.VISIBLE, finance.findViewById(R.id.iv_tax_status).getVisibility());
        assertEquals(finance.getString(R.string.good), text(finance, R.id.tv_finance_status_content));
        assertEquals(View.GONE, finance.findViewById(R.id.iv_finance_status).getVisibility());
        assertEquals(finance.getString(R.string.remaining_invoices_empty), text(finance, R.id.tv_remaining_invoices));
        assertEquals(finance.getString(R.string.month_affair_num, "2月"), text(finance, R.id.tv_month_affair));
        assertEquals("1", text(finance, R.id.tv_month_affair_num));
        // E1002 is the id of the company picked, which is now the current enterprise on the User
        // singleton.
        assertEquals("E1002", User.getInstance().getUserEnterprise().enterpriseId);
        // The switch is announced by a broadcast with the action UserEnterprise; only the first
        // broadcast sent is checked.
        Intent broadcast = shadowOf(finance.getApplication()).getBroadcastIntents().get(0);
        assertEquals("UserEnterprise", broadcast.getAction());
    }

    @Test
    public void withoutEnterprisesTheDashboardStaysEmptyAndKeepsItsPagesClosed() throws Exception {
        // An empty enterprises array in the finance state leaves the user with no company. It is
        // set before the dashboard starts, so the first load already sees it.
        StubServer.start().state().getAsJsonObject("finance").add("enterprises", new JsonArray());
        FinanceMainActivity finance = FinanceDashboardTest.startDashboard();
        // A fixed wait is used rather than a condition, because the expected screen is the
        // unchanged empty one and gives nothing to wait for.
        Driver.idleFor(1500);

        assertNull(User.getInstance().getUserEnterprise());
        assertEquals(finance.getString(R.string.remaining_invoices_empty), text(finance, R.id.tv_remaining_invoices));
        assertEquals(View.VISIBLE, finance.findViewById(R.id.tv_no_affair).getVisibility());
        // Clicking the month-affair card must start no activity and only toast the no-enterprise
        // message.
        finance.findViewById(R.id.card_month_affair).performClick();
        Driver.idleFor(50);
        assertNull(shadowOf(finance).getNextStartedActivity());
        assertEquals(finance.getString(R.string.no_enterprise), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void earlierMonthsShowTheirDeclaredStateOrNoAffairs() throws Exception {
        // The affair pages open on the last of three months, index 2, which the test takes as
        // March.
        MonthAffairFragment march = MonthAffairTest.openAffairs();
        MonthAffairActivity affairs = (MonthAffairActivity) march.getActivity();
        ViewPager months = affairs.findViewById(R.id.pager);
        assertEquals(3, months.getAdapter().getCount());
        assertEquals(2, months.getCurrentItem());

        // Moving without a smooth scroll lets the February page be created and resumed as soon as
        // the looper is idled.
        months.setCurrentItem(1, false);
        Fragment february = resumedPage(affairs);
        RecyclerView list = february.getView().findViewById(R.id.recycler);
        // The rows load from the server after the page resumes, so the test waits for the list to
        // fill before opening the tax row.
        Driver.idleUntil("February's affairs", () -> list.getAdapter().getItemCount() > 0);
        TaxDeclareActivity tax = MonthAffairTest.openRow(february, MonthAffairResp.PayTaxesVO.class, TaxDeclareActivity.class);
        Driver.idleUntil("the declaration", () -> text(tax, R.id.tv_total).equals("298.00"));
        // A month that is already declared shows its total, and its confirm button is disabled and
        // labelled as declared.
        assertEquals("已申报", text(tax, R.id.tv_confirm));
        assertFalse(tax.findViewById(R.id.tv_confirm).isEnabled());

        // Index 0 is January, a month with no affairs.
        months.setCurrentItem(0, false);
        Fragment january = resumedPage(affairs);
        Driver.idleUntil("January's empty page", () -> Driver.texts(january.getView()).contains("暂无本月事务哦"));
        assertTrue(((RecyclerView) january.getView().findViewById(R.id.recycler)).getAdapter().getItemCount() == 0);
    }

    @Test
    public void aDictionaryLookupReadsItsEntries() throws Exception {
        // launch sets up the app before the API call. blockingFirst then waits on the test thread
        // for the Observable's first response.
        Driver.launch();
        List<Dictionary> types = new DictionaryApi().getDictionary(DictionaryCode.FEEDBACK_TYPE).blockingFirst().getData();
        assertEquals(2, types.size());
        assertEquals("FEEDBACK_CUSTOMER_TAX", types.get(0).code);
        assertEquals("对税务申报有疑问", types.get(0).name);
    }

    /**
     * Several month fragments can sit in the fragment manager at once. The test takes the one that
     * is resumed and has a view as the page now shown.
     */
    private static Fragment resumedPage(MonthAffairActivity affairs) throws InterruptedException {
        // A one-element array lets the lambda hand the found fragment out, because a lambda can
        // capture only effectively final locals.
        Fragment[] page = new Fragment[1];
        Driver.idleUntil("the month page", () -> {
            for (Fragment f : affairs.getSupportFragmentManager().getFragments()) {
                if (f instanceof MonthAffairFragment && f.isResumed() && f.getView() != null) {
                    page[0] = f;
                    return true;
                }
            }
            // When no page qualifies yet, returning false makes idleUntil idle and check again.
            return false;
        });
        return page[0];
    }
}
