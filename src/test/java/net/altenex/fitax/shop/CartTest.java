/*
 * Drives the cart against the stub server in two forms: the tab inside the main activity with a
 * logged-in user, and the standalone cart page with nobody logged in. After each tap a test waits
 * with Driver.idleUntil until the adapter, the total and the server's JSON state all show the
 * change, so a check passes only once the app has sent the change and redrawn it. The cart and row
 * helpers read that server state directly, and tearDown logs out and resets it, so each test
 * starts from the same cart.
 */
package net.altenex.fitax.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.altenex.fitax.Driver;
import net.altenex.fitax.R;
import net.altenex.fitax.adapter.CarAdapter;
import net.altenex.fitax.adapter.ServiceProductAdapter;
import net.altenex.fitax.ui.activities.CarActivity;
import net.altenex.fitax.ui.activities.home.NewMainActivity;
import net.altenex.fitax.ui.flutter.DggFlutterActivity;
import net.altenex.fitax.ui.fragments.homepager.CarFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.RuntimeEnvironment;

/** The cart as a tab (logged in) and as its own page (logged out). */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CartTest {

    @After
    public void tearDown() {
        // Logging out comes before the reset, so the next test begins with no user whatever this
        // one left behind.
        Shop.logout();
        stubserver.StubServer.start().reset();
    }

    /**
     * Fetches the stub server's cart array again on every call, so callers always see what the
     * server holds at that moment rather than a stale copy.
     */
    private static JsonArray cart() {
        return stubserver.StubServer.start().state().getAsJsonObject("home").getAsJsonArray("cart");
    }

    /**
     * Returns the first cart entry whose shopId matches, or null when there is none. It calls
     * cart() anew inside the loop, so it reads the current server state and not a saved list.
     */
    private static JsonObject row(String shopId) {
        for (int i = 0; i < cart().size(); i++) {
            if (shopId.equals(cart().get(i).getAsJsonObject().get("shopId").getAsString())) {
                return cart().get(i).getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void cartTabSelectsChangesQuantityDeletesAndChecksOut() throws Exception {
        Shop.login();
        NewMainActivity main = (NewMainActivity) Driver.launch();
        main.findViewById(R.id.tv_tab_car).performClick();
        CarFragment car = Shop.fragment(main, CarFragment.class);
        View root = car.getView();
        RecyclerView list = root.findViewById(R.id.car_list);
        CarAdapter adapter = (CarAdapter) list.getAdapter();
        TextView total = root.findViewById(R.id.all_count);
        // Both conditions are needed: the data must be loaded and the two rows laid out, because
        // the taps below go through findViewHolderForAdapterPosition, which finds only bound
        // views.
        Driver.idleUntil("cart rows", () -> adapter.getData().size() == 2 && list.getChildCount() == 2);
        assertEquals("¥999.00", total.getText().toString());

        // select the second row (2 x 899.00, 50.00 off each)
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.check_box_layout).performClick();
        // The total grows by 2 × (899.00 − 50.00) = 1698.00 on top of the first row's 999.00,
        // which gives 2697.00.
        Driver.idleUntil("second row selected", () -> "¥2697.00".equals(total.getText().toString()));
        // The server-side flag shows that the selection was sent to the server, not only drawn on
        // screen.
        assertEquals(1, row("CART002").get("selected").getAsInt());

        // one more of the first row
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.car_jia_layout).performClick();
        // One more unit of the first row adds another 999.00: 2697.00 + 999.00 = 3696.00.
        Driver.idleUntil("quantity 2", () -> "¥3696.00".equals(total.getText().toString()));
        assertEquals(2, row("CART001").get("number").getAsInt());

        // delete the second row
        root.findViewById(R.id.edit_goods).performClick();
        // Short idles let each click's UI change settle before the next click depends on it.
        Driver.idleFor(50);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.check_box_layout).performClick();
        Driver.idleFor(50);
        // In edit mode this button deletes the checked rows, so the wait that follows checks both
        // the server cart and the adapter.
        root.findViewById(R.id.go_balance).performClick();
        Driver.idleUntil("row deleted", () -> cart().size() == 1 && adapter.getData().size() == 1);

        // back to shopping and check out
        Driver.idleFor(50);
        // Leaving edit mode turns the same button back into checkout.
        root.findViewById(R.id.edit_goods).performClick();
        Driver.idleFor(50);
        root.findViewById(R.id.go_balance).performClick();
        Intent order = Shop.nextStarted(main);
        assertNotNull("no order page", order);
        assertEquals(DggFlutterActivity.class.getName(), order.getComponent().getClassName());
        // The route extra is passed as the failure message, so a mismatch shows the actual route.
        assertTrue(order.getStringExtra("route"), order.getStringExtra("route").contains("createrOrder"));
    }

    @Test
    public void cartPageWithoutLoginAsksToLogInAndRecommendsProducts() throws Exception {
        // No login call is made, and tearDown has logged out any earlier user, so the page opens
        // in its logged-out state.
        CarActivity page = Robolectric.buildActivity(CarActivity.class).setup().get();
        CarFragment car = Shop.fragment(page, CarFragment.class);
        RecyclerView likes = car.getView().findViewById(R.id.mayLikeRecycle);
        ServiceProductAdapter adapter = (ServiceProductAdapter) likes.getAdapter();
        // Waiting for more than one recommendation, both in the data and on screen, makes sure the
        // list has loaded before the logged-out layout is checked.
        Driver.idleUntil("recommendations", () -> adapter.getData().size() > 1 && likes.getChildCount() > 1);
        assertEquals(View.VISIBLE, car.getView().findViewById(R.id.nologin_layout).getVisibility());
        assertTrue(car.getView().findViewById(R.id.go_login).isShown());

    }

    /** A row at its product's purchase limit is locked: the plus sends nothing and the count stays. */
    @Test
    public void rowAtThePurchaseLimitKeepsItsQuantity() throws Exception {
        // Sets the row's count and the first product's limit to the same value, 9, before the main
        // screen loads them.
        Shop.login();
        row("CART001").addProperty("number", 9);
        stubserver.StubServer.start().state().getAsJsonObject("home").getAsJsonArray("products").get(0)
                .getAsJsonObject().addProperty("comNumRestrict", 9);
        NewMainActivity main = (NewMainActivity) Driver.launch();
        main.findViewById(R.id.tv_tab_car).performClick();
        CarFragment car = Shop.fragment(main, CarFragment.class);
        RecyclerView list = car.getView().findViewById(R.id.car_list);
        CarAdapter adapter = (CarAdapter) list.getAdapter();
        Driver.idleUntil("cart rows", () -> adapter.getData().size() == 2 && list.getChildCount() == 2);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.car_jia_layout).performClick();
        // A fixed idle is used because nothing is expected to change; both the server count and
        // the adapter's count must still be 9 afterwards.
        Driver.idleFor(300);
        assertEquals(9, row("CART001").get("number").getAsInt());
        assertEquals(9, adapter.getData().get(0).getShopSkuNumber());
    }
}
