/*
 * Robolectric tests drive the my tab of NewMainActivity against a stub server whose JSON state a
 * test may edit before logging in through Shop. One test checks the profile, counts, order badges,
 * product list and the wallet hand-off. Another removes the fragment and then posts an
 * account-book switch on RxBus while collecting RxJava errors. A third makes the stub user a
 * business user and checks the popup card its tool menu opens. The looper is paused, so every wait
 * goes through Driver.idleUntil or Driver.idleFor.
 */
package net.altenex.fitax.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.altenex.wallet.ui.MyWalletActivity;
import com.google.gson.JsonObject;

import net.altenex.fitax.Driver;
import net.altenex.fitax.R;
import net.altenex.fitax.bean.MenuMsgsBean;
import net.altenex.fitax.ui.activities.home.NewMainActivity;
import net.altenex.fitax.ui.fitax.common.singleton.User;
import net.altenex.fitax.ui.fitax.data.resp.UserEnterprise;
import net.altenex.fitax.ui.fitax.data.rx.RefreshAccountbook;
import net.altenex.fitax.ui.fitax.data.rx.RxBus;
import net.altenex.fitax.ui.fitax.finance.FinanceMainActivity;
import net.altenex.fitax.ui.fragments.MyFragment;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import q.rorbin.badgeview.QBadgeView;

/** The my tab of a logged-in customer, and the business card of a salesman. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MyTest {

    /**
     * Runs after every test. It logs out and then resets the stub server's state, which undoes
     * edits such as the business-user changes made by the salesman test, so they cannot leak into
     * the next test.
     */
    @After
    public void tearDown() {
        Shop.logout();
        stubserver.StubServer.start().reset();
    }

    /**
     * Casts the found view to TextView, so an id that is absent or belongs to another kind of view
     * fails with an exception rather than returning text.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The text of the count badge drawn on a menu cell (null when hidden). */
    private static String badge(View cell) {
        // Relies on the badge view being the second child (index 1) of rl_item's parent. A hidden
        // badge gives null, so comparing with "2".equals stays null-safe while waiting.
        return ((QBadgeView) ((ViewGroup) cell.findViewById(R.id.rl_item).getParent()).getChildAt(1)).getBadgeText();
    }

    @Test
    public void myTabShowsProfileCouponsPromotionMenusAdsAndProducts() throws Exception {
        Shop.login();
        NewMainActivity main = (NewMainActivity) Driver.launch();
        main.findViewById(R.id.tv_tab_my).performClick();
        MyFragment my = Shop.fragment(main, MyFragment.class);
        View root = my.getView();
        // Both the coupon count and the promotion income must be in before the other profile
        // fields are checked; polling stops as soon as both match.
        Driver.idleUntil("coupons and promotion", () -> "2".equals(text(root, R.id.tv_coupon_num))
                && "1234.50".equals(text(root, R.id.incomeAmount)));
        assertEquals("张小明", text(root, R.id.tv_name));
        assertEquals("3", text(root, R.id.referCustomers));
        assertEquals("5", text(root, R.id.shareRecords));
        assertEquals("2", text(root, R.id.validOrder));

        // 待付款 shows the customer's two unpaid orders, whichever of the menu and the counts came first
        RecyclerView orders = root.findViewById(R.id.rv_order);
        Driver.idleUntil("unpaid badge", () -> orders.getChildCount() == 5 && "2".equals(badge(orders.getChildAt(0))));
        assertEquals("待付款", text(orders.getChildAt(0), R.id.tv_title));
        BaseQuickAdapter<?, ?> likes = (BaseQuickAdapter<?, ?>) ((RecyclerView) root.findViewById(R.id.mayLikeRecycle)).getAdapter();
        // The ad images are checked for visibility only after the may-like adapter has received at
        // least one product.
        Driver.idleUntil("may like products", () -> likes.getData().size() > 0);
        assertEquals(View.VISIBLE, root.findViewById(R.id.imageRoots).getVisibility());

        // The first cell of the assets list is expected to be the wallet. Robolectric only records
        // the intent its click starts, so Shop.started fetches it and the wallet activity is then
        // built by hand from that intent.
        View wallet = ((RecyclerView) root.findViewById(R.id.myAssetsRecycle)).getChildAt(0);
        assertEquals("我的钱包", text(wallet, R.id.tv_title));
        wallet.performClick();
        Intent open = Shop.started(main);
        assertEquals(MyWalletActivity.class.getName(), open.getComponent().getClassName());
        MyWalletActivity home = Robolectric.buildActivity(MyWalletActivity.class, open).setup().get();
        Driver.idleUntil("wallet balance", () -> "1836.50".equals(text(home.getWindow().getDecorView(), R.id.tv_all_money)));
    }

    @Test
    public void aRemovedMyTabTakesNoMoreAccountBookSwitches() throws Exception {
        List<Throwable> errors = new ArrayList<>();
        // Undeliverable RxJava errors go into this list instead of being thrown, so a subscriber
        // that outlives its fragment shows up in the final assertion. The handler is set back to
        // null before asserting.
        RxJavaPlugins.setErrorHandler(errors::add);
        Shop.login();
        NewMainActivity main = (NewMainActivity) Driver.launch();
        main.findViewById(R.id.tv_tab_my).performClick();
        MyFragment my = Shop.fragment(main, MyFragment.class);
        Driver.idleFor(300);
        // One named enterprise is stored so the user holds account-book data when the switch is
        // posted. It is cleared again after the check.
        ArrayList<UserEnterprise> enterprises = new ArrayList<>();
        enterprises.add(new UserEnterprise());
        enterprises.get(0).enterpriseName = "成都某某科技有限公司";
        User.getInstance().saveEnterprises(enterprises);
        // commitNow removes the fragment at once, so the RefreshAccountbook event posted next only
        // reaches a fragment that is already gone.
        main.getSupportFragmentManager().beginTransaction().remove(my).commitNow();

        RxBus.getInstance().post(new RefreshAccountbook(0));
        Driver.idleFor(300);
        RxJavaPlugins.setErrorHandler(null);
        User.getInstance().saveEnterprises(null);
        // The error list is used as the failure message, so a failing run shows which exceptions
        // reached the handler.
        assertTrue(errors.toString(), errors.isEmpty());
    }

    @Test
    public void salesmanConsultMenuShowsTheBusinessCardWithQrCode() throws Exception {
        // The stub state is edited before Shop.login, so the login reads the first user as a
        // business user with planner code P88001. The first tool menu's url becomes a JSON route
        // that needs login and opens SingleWeb.
        JsonObject state = stubserver.StubServer.start().state();
        JsonObject user = state.getAsJsonObject("account").getAsJsonArray("users").get(0).getAsJsonObject();
        user.addProperty("isBusiness", "1");
        user.addProperty("plannerCode", "P88001");
        state.getAsJsonObject("home").getAsJsonObject("menus").getAsJsonArray("DGG_TOOL_MENU").get(0).getAsJsonObject()
                .addProperty("url", "{\"isLogin\": \"1\", \"androidRoute\": \"/dgg/android/SingleWeb\", "
                        + "\"androidParams\": {\"urlstr\": \"https://h5.example/adviserList\"}}");
        Shop.login();
        NewMainActivity main = (NewMainActivity) Driver.launch();
        main.findViewById(R.id.tv_tab_my).performClick();
        MyFragment my = Shop.fragment(main, MyFragment.class);
        RecyclerView tools = my.getView().findViewById(R.id.rv_action);
        // Waits for all five tool cells. The extra 300 ms lets pending requests settle before the
        // first cell is tapped.
        Driver.idleUntil("tool menu", () -> tools.getChildCount() == 5);
        Driver.idleFor(300);

        tools.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_main).performClick();
        // Robolectric keeps the most recently shown popup window. A null here means the tap opened
        // no business card.
        PopupWindow card = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no business card", card);
        assertTrue(card.isShowing());
        assertEquals("工号：P88001", text(card.getContentView(), R.id.dialogNumberTxt));
        ImageView qr = card.getContentView().findViewById(R.id.dialogScanImage);
        // A BitmapDrawable shows that a QR image was generated and set, not just a placeholder
        // left from the layout.
        assertTrue(qr.getDrawable() instanceof BitmapDrawable);
        card.getContentView().findViewById(R.id.cancelButton).performClick();
        assertTrue(!card.isShowing());

        // closed with the back key, the card gives the page back its full brightness
        Driver.idleFor(1000); // repeated taps within a second are ignored
        tools.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_main).performClick();
        PopupWindow again = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // While the card is showing, the page window is dimmed to alpha 0.6. Dismissing the card
        // directly, as a back key does, must restore it to 1.
        assertEquals(0.6f, main.getWindow().getAttributes().alpha, 0.001f);
        again.dismiss();
        assertEquals(1f, main.getWindow().getAttributes().alpha, 0.001f);
    }
}
