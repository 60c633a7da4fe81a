package net.altenex.fitax.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.altenex.library.data.userinfo.DggUserHelper;
import com.altenex.library.data.userinfo.UserInfo;
import com.altenex.wallet.ui.MyWalletActivity;
import com.google.gson.JsonObject;

import net.altenex.fitax.Driver;
import net.altenex.fitax.R;
import net.altenex.fitax.bean.JsBean;
import net.altenex.fitax.dgghelper.dggroute.DggRoute;
import net.altenex.fitax.uitls.CacheActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import stubserver.StubServer;

/** K1-K5: the wallet, reached from the My tab's menu, against the stand-in server's seeded wallet. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class WalletTest {

    @After
    public void tearDown() {
        StubServer.start().reset();
        DggUserHelper.getInstance().clearUserInfo(RuntimeEnvironment.getApplication());
        CacheActivity.activityList.clear();
    }

    @Test
    public void walletHomeFromMyMenuShowsBalanceAndNewestNotice() throws Exception {
        MyWalletActivity wallet = openWallet();
        assertEquals("1836.50", text(wallet, com.altenex.wallet.R.id.tv_all_money));
        assertEquals("200.00", text(wallet, com.altenex.wallet.R.id.tv_freeze));
        Driver.idleUntil("notice", () -> text(wallet, com.altenex.wallet.R.id.tv_notice).startsWith("佣金到账"));
    }

    // ---- helpers ----

    /** Logs in (stores the user as the login flow does), opens the My tab and its 我的钱包 menu item. */
    static MyWalletActivity openWallet() throws Exception {
        UserInfo user = new UserInfo();
        // A session of the seeded user U10001, as the login answer opens one.
        StubServer.start().state().getAsJsonObject("account").getAsJsonObject("sessions").addProperty("tk-wallet", "U10001");
        user.token = "tk-wallet";
        user.userId = "U10001";
        user.userCenterUserId = "UC10001";
        user.phone = "13800000001";
        DggUserHelper.getInstance().setUserInfo(user);
        Activity main = Driver.launch();
        main.findViewById(R.id.tv_tab_my).performClick();
        // The My menu's 我的钱包 item (DGG_WDZC_MENU, isLogin 1) routes this JsBean through DggRoute
        // (the menu's grid shows no items under Robolectric: its RecyclerView has no layout manager).
        JsBean item = new JsBean();
        item.setAndroidRoute("/wallet/android/MyWallet");
        item.setIsLogin("1");
        DggRoute.build(main, item);
        Driver.idleFor(200);
        MyWalletActivity wallet = next(MyWalletActivity.class);
        Driver.idleUntil("balance", () -> "1286.50".equals(text(wallet, com.altenex.wallet.R.id.tv_avail)));
        return wallet;
    }

    /** Builds the activity of the given class among those started since the last call. */
    static <T extends Activity> T next(Class<T> cls) throws Exception {
        Driver.idleFor(50);
        java.util.List<String> started = new java.util.ArrayList<>();
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            started.add(String.valueOf(intent));
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(cls.getName())) {
                return Robolectric.buildActivity(cls, intent).setup().get();
            }
        }
        throw new AssertionError(cls.getSimpleName() + " not started; started: " + started);
    }

    /** A tap as a user makes it: after the app's double-tap guard has passed. */
    static void tap(View view) throws InterruptedException {
        Thread.sleep(510);
        assertTrue(view.performClick());
        Driver.idleFor(30);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static JsonObject wallet() {
        return StubServer.start().state().getAsJsonObject("wallet");
    }

    static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
