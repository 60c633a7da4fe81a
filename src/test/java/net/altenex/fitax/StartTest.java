/*
 * Checks the launched main screen in two ways. First, its five tab labels are shown and the home
 * tab is current. Second, events posted on the default EventBus switch tabs and drive the
 * unread-message badge. Under the paused looper, posted work runs only when the test idles the
 * looper.
 */
package net.altenex.fitax;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import java.util.List;

import net.altenex.fitax.dgghelper.eventbus.Event;
import net.altenex.fitax.dgghelper.eventbus.EventType;
import net.altenex.fitax.ui.activities.home.NewMainActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** The program starts on the main screen's tabs and answers the events only it handles. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class StartTest {

    @Test
    public void launcherShowsTheFiveTabsOnHome() throws Exception {
        NewMainActivity main = (NewMainActivity) Driver.launch();
        // Lets queued layout and posted work run before the shown texts are read.
        Driver.idleFor(300);
        List<String> texts = Driver.texts(main.getWindow().getDecorView());
        for (String tab : new String[]{"首页", "分类", "购物车", "消息", "我的"}) {
            assertTrue(tab + " in " + texts, texts.contains(tab));
        }
        assertEquals(NewMainActivity.TAB_HOME, main.getCurrentItem());
    }

    @Test
    public void eventsSwitchTabsAndKeepTheMessageBadge() throws Exception {
        NewMainActivity main = (NewMainActivity) Driver.launch();
        TextView badge = main.findViewById(R.id.tv_message_badge);

        // Each assertion comes straight after a post, without idling the looper, so it expects the
        // event to be handled before post returns.
        EventBus.getDefault().post(new Event(EventType.CHANGE_MAIN_PAGE_INDEX));
        assertEquals(NewMainActivity.TAB_CLASSIFY, main.getCurrentItem());
        EventBus.getDefault().post(new Event(EventType.REFRESH_HOME_CLASS));
        assertEquals(NewMainActivity.TAB_HOME, main.getCurrentItem());

        // The badge shows a positive count as its text and is gone for 0.
        EventBus.getDefault().post(new Event(EventType.REFRESH_HOME_NO_READE, "5"));
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("5", badge.getText().toString());
        EventBus.getDefault().post(new Event(EventType.REFRESH_HOME_NO_READE, "0"));
        assertEquals(View.GONE, badge.getVisibility());
        // A count of 2 is set first, so that the hiding by REFRESH_MESSAGE_NUMBER_NO is checked
        // from a non-zero count.
        EventBus.getDefault().post(new Event(EventType.REFRESH_HOME_NO_READE, "2"));
        EventBus.getDefault().post(new Event(EventType.REFRESH_MESSAGE_NUMBER_NO));
        assertEquals(View.GONE, badge.getVisibility());

        // Opening the message page directly must select the message tab.
        main.toMessagePage();
        assertEquals(NewMainActivity.TAB_MESSAGE, main.getCurrentItem());
    }
}
