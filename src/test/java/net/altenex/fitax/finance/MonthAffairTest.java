/*
 * Checks the month's affairs page and the declaration screens it opens, against the stub server's
 * seeded period 2021-03 for company E1001. openAffairs goes through the dashboard to the current
 * period's page, and openRow clicks the first row of a given item class and builds the activity it
 * starts. VoucherBillTest reuses both. Each confirmation is checked twice: on screen and in the
 * server state that period() reads back. Feedback is checked through the state's declareFeedbacks
 * array.
 */
package net.altenex.fitax.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import me.drakeet.multitype.MultiTypeAdapter;

import net.altenex.fitax.Driver;
import net.altenex.fitax.R;
import net.altenex.fitax.ui.fitax.common.singleton.User;
import net.altenex.fitax.ui.fitax.data.resp.MonthAffairResp;
import net.altenex.fitax.ui.fitax.finance.FinanceMainActivity;
import net.altenex.fitax.ui.fitax.finance.affair.MonthAffairActivity;
import net.altenex.fitax.ui.fitax.finance.affair.declare.tax.TaxDeclareActivity;
import net.altenex.fitax.ui.fitax.finance.affair.declare.wages.WagesDeclareActivity;
import net.altenex.fitax.ui.fitax.finance.affair.declare.wages.landscape.LandscapeWagesDeclareActivity;
import net.altenex.fitax.ui.fitax.finance.affair.feedback.FeedbackActivity;
import net.altenex.fitax.ui.fitax.finance.affair.fragment.MonthAffairFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** The month's affairs -> tax / wages declaration confirmation, landscape table, feedback and call. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MonthAffairTest {

    /**
     * Same teardown as the other finance tests, so server state and saved enterprises do not carry
     * over.
     */
    @After
    public void reset() throws InterruptedException {
        Driver.idleFor(50); // lets ButterKnife take clicks again in the next test
        StubServer.start().reset();
        User.getInstance().saveEnterprises(null);
    }

    /** Dashboard -> the month-affair card -> the current period's page, loaded. */
    static MonthAffairFragment openAffairs() throws Exception {
        FinanceMainActivity finance = FinanceDashboardTest.openDashboard();
        // The card click only records an intent, and the affairs activity is built from it below.
        finance.findViewById(R.id.card_month_affair).performClick();
        Intent intent = shadowOf(finance).getNextStartedActivity();
        MonthAffairActivity affairs = Robolectric.buildActivity(MonthAffairActivity.class, intent).setup().get();
        // The pager's fragment is resumed only after the looper runs, so the wait keys on
        // current().
        Driver.idleUntil("the affair page", () -> current(affairs) != null);
        MonthAffairFragment page = current(affairs);
        RecyclerView list = page.getView().findViewById(R.id.recycler);
        // Rows come from the server after the page resumes, so the wait keys on an item count
        // above zero.
        Driver.idleUntil("the affairs", () -> list.getAdapter().getItemCount() > 0);
        return page;
    }

    /**
     * The manager can hold more than one MonthAffairFragment, and the resumed one is taken as the
     * visible page. Returns null while none is resumed.
     */
    private static MonthAffairFragment current(MonthAffairActivity affairs) {
        for (Fragment f : affairs.getSupportFragmentManager().getFragments()) {
            if (f instanceof MonthAffairFragment && f.isResumed()) return (MonthAffairFragment) f;
        }
        return null;
    }

    /** Clicks the row of the first item of the class and returns the activity it starts. */
    static <T extends Activity> T openRow(Fragment page, Class<?> item, Class<T> next) {
        RecyclerView list = page.getView().findViewById(R.id.recycler);
        list.measure(0, 0);
        // The 10000-pixel height lets every row bind, so a match far down the list still has a
        // view holder to click.
        list.layout(0, 0, 1080, 10000);
        java.util.List<?> items = ((MultiTypeAdapter) list.getAdapter()).getItems();
        // Only the first item of the class is clicked. If none matches, nothing is clicked,
        // getNextStartedActivity returns null and the next line throws.
        for (int i = 0; i < items.size(); i++) {
            if (item.isInstance(items.get(i))) {
                list.findViewHolderForAdapterPosition(i).itemView.performClick();
                break;
            }
        }
        Intent intent = shadowOf(page.getActivity()).getNextStartedActivity();
        assertEquals(next.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(next, intent).setup().get();
    }

    /**
     * Walks the stub state to one record of the seeded period,
     * finance.companies.E1001.periods.2021-03, so the tests can see what the app's requests
     * changed on the server.
     */
    private static JsonObject period(String key) {
        return StubServer.start().state().getAsJsonObject("finance").getAsJsonObject("companies").getAsJsonObject("E1001")
                .getAsJsonObject("periods").getAsJsonObject("2021-03").getAsJsonObject(key);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void taxDeclarationIsConfirmedAndGetsFeedbackAndACall() throws Exception {
        MonthAffairFragment page = openAffairs();
        TaxDeclareActivity tax = openRow(page, MonthAffairResp.PayTaxesVO.class, TaxDeclareActivity.class);
        // The declaration loads after setup, and the total "1597.76" marks it as in.
        Driver.idleUntil("the declaration", () -> text(tax, R.id.tv_total).equals("1597.76"));
        assertEquals("确认申报", text(tax, R.id.tv_confirm));
        tax.findViewById(R.id.tv_confirm).performClick();
        Driver.idleUntil("the confirmation", () -> text(tax, R.id.tv_confirm).equals("已确认"));
        // Confirming must flip the server's tax status to 1, not only the button's text.
        assertEquals(1, period("tax").get("status").getAsInt());

        tax.findViewById(R.id.tv_feedback).performClick();
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, shadowOf(tax).getNextStartedActivity()).setup().get();
        assertEquals("王会计", text(feedback, R.id.tv_name));
        feedback.findViewById(R.id.tv_call).performClick();
        // The call button opens a confirmation dialog, and only its confirm button starts the dial
        // intent.
        Dialog call = ShadowDialog.getLatestDialog();
        call.findViewById(R.id.tv_call_confirm).performClick();
        Intent dial = shadowOf(feedback).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent carries the number as a tel: URI and uses ACTION_DIAL, so the app starts
        // no call by itself.
        assertEquals("tel:13900001111", dial.getDataString());
        Driver.idleFor(100); // ButterKnife takes one click per frame

        // The send button is disabled while the text box is empty and turns on once text is typed.
        assertFalse(feedback.findViewById(R.id.tv_confirm).isEnabled());
        ((EditText) feedback.findViewById(R.id.et)).setText("印花税金额有疑问");
        assertTrue(feedback.findViewById(R.id.tv_confirm).isEnabled());
        feedback.findViewById(R.id.tv_confirm).performClick();
        // The activity finishes after the send succeeds, so isFinishing marks the end of the
        // request.
        Driver.idleUntil("the feedback to be sent", feedback::isFinishing);
        JsonArray sent = StubServer.start().state().getAsJsonObject("finance").getAsJsonArray("declareFeedbacks");
        assertEquals(1, sent.size());
        // The server stores exactly one feedback, typed FEEDBACK_CUSTOMER_TAX and carrying the
        // typed content.
        assertEquals("FEEDBACK_CUSTOMER_TAX", sent.get(0).getAsJsonObject().get("customerFeedbackType").getAsString());
        assertEquals("印花税金额有疑问", sent.get(0).getAsJsonObject().get("content").getAsString());
    }

    @Test
    public void wagesDeclarationShowsTheLandscapeTableAndIsConfirmed() throws Exception {
        MonthAffairFragment page = openAffairs();
        WagesDeclareActivity wages = openRow(page, MonthAffairResp.WageVO.class, WagesDeclareActivity.class);
        RecyclerView cells = wages.findViewById(R.id.recycler);
        Driver.idleUntil("the wages table", () -> cells.getAdapter().getItemCount() > 0);
        // The table must hold 28 cells, written as 4 * 7 for its two dimensions.
        assertEquals(4 * 7, cells.getAdapter().getItemCount());

        wages.findViewById(R.id.iv_creen).performClick();
        LandscapeWagesDeclareActivity landscape = Robolectric.buildActivity(LandscapeWagesDeclareActivity.class,
                shadowOf(wages).getNextStartedActivity()).setup().get();
        // The landscape title spans the whole seeded month, 2021-03-01 to 2021-03-31.
        assertEquals("工资期间 2021-03-01至2021-03-31", text(landscape, R.id.tv_title));

        wages.findViewById(R.id.tv_confirm).performClick();
        Driver.idleUntil("the confirmation", () -> text(wages, R.id.tv_confirm).equals("已确认"));
        // After confirming, the button reads "已确认" and is disabled, and the server's wage record
        // has status 1 and a confirmTime.
        assertFalse(wages.findViewById(R.id.tv_confirm).isEnabled());
        assertEquals(1, period("wage").get("status").getAsInt());
        assertTrue(period("wage").has("confirmTime"));
    }
}
