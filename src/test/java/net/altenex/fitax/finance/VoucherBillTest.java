/*
 * Checks the voucher pager opened from the dashboard, the month's bill grid and its picture pager,
 * and the consultant page reached from the condition page's recommended expert. Each navigation
 * clicks a view, takes the intent Robolectric recorded and builds the next activity from it. The
 * first test loads the dashboard twice: once for the vouchers and once more through
 * MonthAffairTest.openAffairs for the bills. Lists are laid out by hand so their view holders
 * exist.
 */
package net.altenex.fitax.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

import net.altenex.fitax.Driver;
import net.altenex.fitax.R;
import net.altenex.fitax.ui.fitax.common.singleton.User;
import net.altenex.fitax.ui.fitax.data.resp.MonthAffairResp;
import net.altenex.fitax.ui.fitax.finance.FinanceMainActivity;
import net.altenex.fitax.ui.fitax.finance.condition.FinanceConditionActivity;
import net.altenex.fitax.ui.fitax.finance.consultantexpert.ConsultantExpertActivity;
import net.altenex.fitax.ui.fitax.finance.consultantexpert.picture.DesPictureActivity;
import net.altenex.fitax.ui.fitax.finance.voucherbill.billlist.BillListActivity;
import net.altenex.fitax.ui.fitax.finance.voucherbill.voucherbill.voucher.VoucherActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import stubserver.StubServer;

/** Vouchers from the dashboard, the month's bills -> picture pager, the consultant page. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class VoucherBillTest {

    /**
     * Shared teardown: idle, reset the stub state and clear saved enterprises.
     */
    @After
    public void reset() throws InterruptedException {
        Driver.idleFor(50); // lets ButterKnife take clicks again in the next test
        StubServer.start().reset();
        User.getInstance().saveEnterprises(null);
    }

    /**
     * Measures and lays the list out in a 1080 by 10000 box so every row binds and
     * findViewHolderForAdapterPosition can return it. Call it after the items arrive, or nothing
     * binds.
     */
    private static RecyclerView laidOut(View root, int id) {
        RecyclerView list = root.findViewById(id);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 10000);
        return list;
    }

    @Test
    public void vouchersPageThroughAndABillOpensThePicturePager() throws Exception {
        FinanceMainActivity finance = FinanceDashboardTest.openDashboard();
        finance.findViewById(R.id.rl_accounting_voucher).performClick();
        VoucherActivity vouchers = Robolectric.buildActivity(VoucherActivity.class, shadowOf(finance).getNextStartedActivity()).setup().get();
        ViewPager pages = vouchers.findViewById(R.id.viewpager);
        // The pager's adapter is set only once the vouchers arrive, so the wait keys on the
        // adapter.
        Driver.idleUntil("the vouchers", () -> pages.getAdapter() != null);
        // Four pages: one more than the three vouchers the summary counts.
        assertEquals(1 + 3, pages.getAdapter().getCount());
        // Lets the first page's fragment bind its texts before they are read.
        Driver.idleFor(100);
        View summary = vouchers.getSupportFragmentManager().getFragments().get(0).getView();
        assertTrue(Driver.texts(summary).toString(), Driver.texts(summary).contains("凭证数：3"));

        // Starts a second launch through the dashboard to reach the month's affairs, in the same
        // test.
        Fragment affairs = MonthAffairTest.openAffairs();
        BillListActivity bills = MonthAffairTest.openRow(affairs, MonthAffairResp.TicketInfoVo.class, BillListActivity.class);
        View billPage = bills.getSupportFragmentManager().getFragments().get(0).getView();
        RecyclerView grid = billPage.findViewById(R.id.recyclerView);
        Driver.idleUntil("the bills", () -> grid.getAdapter().getItemCount() > 0);
        // Laid out only after the wait, once the grid has items to bind.
        laidOut(billPage, R.id.recyclerView);
        List<?> items = ((MultiTypeAdapter) grid.getAdapter()).getItems();
        // The grid's items are picture URL strings, so the row is found by its URL.
        int third = items.indexOf("https://files.example/fitax/bill/E1001-202103-2a.jpg");
        grid.findViewHolderForAdapterPosition(third).itemView.performClick();
        Intent intent = shadowOf(bills).getNextStartedActivity();
        assertEquals(5, intent.getStringArrayListExtra("list").size());
        // The pager gets all five pictures and starts at the clicked one, index 2, and the built
        // activity must show the same count and page.
        assertEquals(2, intent.getIntExtra("position", -1));
        DesPictureActivity pictures = Robolectric.buildActivity(DesPictureActivity.class, intent).setup().get();
        ViewPager pager = pictures.findViewById(R.id.activity_des_picture_viewPager);
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void recommendedExpertOpensTheConsultantPage() throws Exception {
        FinanceMainActivity finance = FinanceDashboardTest.openDashboard();
        finance.findViewById(R.id.rl_financial_condition).performClick();
        FinanceConditionActivity condition = Robolectric.buildActivity(FinanceConditionActivity.class,
                shadowOf(finance).getNextStartedActivity()).setup().get();
        View page = condition.getSupportFragmentManager().getFragments().get(0).getView();
        RecyclerView experts = page.findViewById(R.id.recycler_expert);
        // The expert list fills after the server replies, so the test waits for a row before
        // laying it out and clicking it.
        Driver.idleUntil("the recommended expert", () -> experts.getAdapter().getItemCount() > 0);
        laidOut(page, R.id.recycler_expert).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(condition).getNextStartedActivity();
        // The clicked expert's id, C01, travels to the consultant page as the "id" extra.
        assertEquals("C01", intent.getStringExtra("id"));
        ConsultantExpertActivity consultant = Robolectric.buildActivity(ConsultantExpertActivity.class, intent).setup().get();
        TextView jobNumber = consultant.findViewById(R.id.tv_job_num);
        // The consultant's details load after setup, and a non-empty job number marks them as in.
        Driver.idleUntil("the consultant", () -> jobNumber.getText().length() > 0);
        // The job number shows with the "工号：" prefix, and the toolbar shows the expert's name.
        assertEquals("工号：DGG10231", jobNumber.getText().toString());
        assertEquals("周敏", ((TextView) consultant.findViewById(R.id.tv_middle_toolbar)).getText().toString());
        assertEquals("高新区.成都市", ((TextView) consultant.findViewById(R.id.tv_address)).getText().toString());
    }
}
