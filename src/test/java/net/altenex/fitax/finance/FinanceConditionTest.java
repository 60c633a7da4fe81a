/*
 * Checks the financial-condition page and the general-taxpayer warning, both opened from the
 * dashboard that FinanceDashboardTest.openDashboard loads. A click on a dashboard card only
 * records the started intent in Robolectric, so the test builds each target activity from that
 * intent. The condition page loads its contents after setup, so the test waits for the expert's
 * name before reading the rest of its texts. The warning page is read straight after setup.
 */
package net.altenex.fitax.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.List;

import net.altenex.fitax.Driver;
import net.altenex.fitax.R;
import net.altenex.fitax.ui.fitax.common.singleton.User;
import net.altenex.fitax.ui.fitax.finance.FinanceMainActivity;
import net.altenex.fitax.ui.fitax.finance.condition.FinanceConditionActivity;
import net.altenex.fitax.ui.fitax.finance.warning.GeneralTaxpayerWarningActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import stubserver.StubServer;

/** The condition monitor and the general-taxpayer warning, opened from the dashboard. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class FinanceConditionTest {

    /**
     * Clears what the test left behind: the server state goes back to its seed and the User
     * singleton's saved enterprises are cleared, so the next test does not start with a company
     * already chosen.
     */
    @After
    public void reset() throws InterruptedException {
        Driver.idleFor(50); // lets ButterKnife take clicks again in the next test
        StubServer.start().reset();
        User.getInstance().saveEnterprises(null);
    }

    @Test
    public void conditionShowsScoreDetailsAndExpertAndWarningShowsAmounts() throws Exception {
        FinanceMainActivity finance = FinanceDashboardTest.openDashboard();

        finance.findViewById(R.id.rl_financial_condition).performClick();
        Intent intent = shadowOf(finance).getNextStartedActivity();
        // setup() takes the activity through create, start and resume, so its fragment and views
        // exist when this returns.
        FinanceConditionActivity condition = Robolectric.buildActivity(FinanceConditionActivity.class, intent).setup().get();
        // The page's content lives in the first fragment of the activity's manager, not in the
        // activity's own layout.
        View financePage = condition.getSupportFragmentManager().getFragments().get(0).getView();
        // The texts arrive from the server after setup, so the wait keys on the expert's name and
        // the page is read only once that shows.
        Driver.idleUntil("the recommended expert", () -> Driver.texts(financePage).contains("周敏"));
        List<String> texts = Driver.texts(financePage);
        assertTrue(texts.toString(), texts.contains("近三个月经营现金净流出"));
        assertTrue(texts.toString(), !texts.contains("增值税税负率略低于行业均值"));

        finance.findViewById(R.id.card_warning).performClick();
        intent = shadowOf(finance).getNextStartedActivity();
        GeneralTaxpayerWarningActivity warning = Robolectric.buildActivity(GeneralTaxpayerWarningActivity.class, intent).setup().get();
        // No idling comes before these checks, so these values are already on screen when setup
        // returns. Amounts show with thousands separators, 3200000 as "3,200,000".
        assertEquals("3,200,000", ((TextView) warning.findViewById(R.id.tv_invoice_num)).getText().toString());
        assertEquals("5,000,000", ((TextView) warning.findViewById(R.id.tv_income_num)).getText().toString());
        assertEquals("1,800,000", ((TextView) warning.findViewById(R.id.tv_left_amount)).getText().toString());
        assertEquals("4月-3月总计", ((TextView) warning.findViewById(R.id.tv_sub_title)).getText().toString());
    }
}
