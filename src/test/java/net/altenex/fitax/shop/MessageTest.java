/*
 * Checks the message tab against the stub server: per-category unread counts, the tab badge, the
 * banner shown when notifications are off, a category's paged list, and "read all". The unread
 * helper counts unread entries straight from the server's messages, so the test can confirm that
 * "read all" reached the server and not just the screen. Each test logs in first, and tearDown
 * logs out and resets the server state.
 */
package net.altenex.fitax.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;

import net.altenex.fitax.Driver;
import net.altenex.fitax.R;
import net.altenex.fitax.adapter.MessageClassifyAdapter;
import net.altenex.fitax.adapter.MessageListAdapter;
import net.altenex.fitax.bean.MessageClassifyBean;
import net.altenex.fitax.jsbridge.SingleWebActivity;
import net.altenex.fitax.ui.activities.home.NewMainActivity;
import net.altenex.fitax.ui.activities.message.MessageList;
import net.altenex.fitax.ui.fragments.MessageFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

/** The message tab's categories with unread counts, "read all", the notification banner, a category's paged list. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MessageTest {

    @After
    public void tearDown() {
        Shop.logout();
        stubserver.StubServer.start().reset();
    }

    /**
     * Counts messages whose read flag is false in the server's current state.
     */
    private static int unread() {
        int n = 0;
        for (JsonElement m : stubserver.StubServer.start().state().getAsJsonObject("home").getAsJsonArray("messages")) {
            n += m.getAsJsonObject().get("read").getAsBoolean() ? 0 : 1;
        }
        return n;
    }

    @Test
    public void messageTabCountsUnreadOpensACategoryPageByPageAndAMessage() throws Exception {
        Shop.login();
        // Turning notifications off through the Robolectric shadow is what makes the banner
        // appear.
        shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE))
                .setNotificationsEnabled(false);
        NewMainActivity main = (NewMainActivity) Driver.launch();
        main.findViewById(R.id.tv_tab_message).performClick();
        MessageFragment fragment = Shop.fragment(main, MessageFragment.class);
        RecyclerView categories = fragment.getView().findViewById(R.id.rv_message);
        MessageClassifyAdapter adapter = (MessageClassifyAdapter) categories.getAdapter();
        TextView badge = main.findViewById(R.id.tv_message_badge);
        // The badge shows the sum over categories, 2 + 3 = 5, and is checked together with the
        // categories so both have loaded.
        Driver.idleUntil("categories and tab badge", () -> adapter.getData().size() == 3 && "5".equals(badge.getText().toString()));
        int[] counts = new int[3];
        for (MessageClassifyBean c : adapter.getData()) {
            // Maps each category code to a slot: ORDER_MSG to 0, SYSTEM_MSG to 1, anything else to
            // 2. This keeps the check independent of the adapter's order.
            counts["ORDER_MSG".equals(c.getCode()) ? 0 : "SYSTEM_MSG".equals(c.getCode()) ? 1 : 2] = c.getCount();
        }
        assertEquals("[2, 3, 0]", java.util.Arrays.toString(counts));

        // notifications are off: the banner asks to turn them on, and can be closed
        View notice = fragment.getView().findViewById(R.id.rl_notice);
        assertEquals(View.VISIBLE, notice.getVisibility());
        fragment.getView().findViewById(R.id.iv_close).performClick();
        // Closing the banner hides it at once, without waiting for the server.
        assertEquals(View.GONE, notice.getVisibility());

        // 系统通知: 12 messages, 10 a page; a message opens its page
        Driver.idleUntil("category cells", () -> categories.getChildCount() == 3);
        ((View) Shop.withText(categories, "系统通知").getParent()).performClick();
        // The category's intent is only recorded, so MessageList is built from it.
        Intent open = Shop.started(main);
        assertEquals(MessageList.class.getName(), open.getComponent().getClassName());
        MessageList page = Robolectric.buildActivity(MessageList.class, open).setup().get();
        RecyclerView rows = page.findViewById(R.id.rv_message_list);
        MessageListAdapter list = (MessageListAdapter) rows.getAdapter();
        // The first page holds 10 of the 12 messages, and the list begins with 系统通知12.
        Driver.idleUntil("first page", () -> list.getData().size() == 10);
        assertEquals("系统通知12", list.getData().get(0).getTitle());
        ((View) Shop.withText(rows, "系统通知12").getParent()).performClick();
        Intent web = Shop.started(page);
        assertEquals(SingleWebActivity.class.getName(), web.getComponent().getClassName());
        // The extra is passed as the failure message, so a mismatch shows the actual parameter.
        assertTrue(web.getStringExtra("parameter"), web.getStringExtra("parameter").contains("https://h5.example/notice/12"));
        rows.scrollBy(0, 100000);
        // The second page adds the last 2, for 10 + 2 = 12.
        Driver.idleUntil("second page", () -> list.getData().size() == 12);
    }

    @Test
    public void readAllClearsTheCountsAndTheTabBadge() throws Exception {
        Shop.login();
        NewMainActivity main = (NewMainActivity) Driver.launch();
        // Switches tabs through the activity's own method instead of a tab click.
        main.toMessagePage();
        MessageFragment fragment = Shop.fragment(main, MessageFragment.class);
        TextView badge = main.findViewById(R.id.tv_message_badge);
        Driver.idleUntil("tab badge", () -> "5".equals(badge.getText().toString()));

        fragment.getView().findViewById(R.id.rl_read).performClick();
        // The badge is hidden rather than set to zero once nothing is unread.
        Driver.idleUntil("badge cleared", () -> badge.getVisibility() == View.GONE);
        // The server must now hold no unread message, so the request really reached it.
        assertEquals(0, unread());
        MessageClassifyAdapter adapter = (MessageClassifyAdapter) ((RecyclerView) fragment.getView().findViewById(R.id.rv_message)).getAdapter();
        // The category counts clear as well.
        Driver.idleUntil("counts cleared", () -> adapter.getData().stream().allMatch(c -> c.getCount() == 0));
    }
}
