/*
 * Robolectric tests, on a paused main looper, of extras on the home screen: the search ticker, the
 * banner gallery's titles, the logged-out login banner, the activity pop-up ad and its floating
 * button, and the launch ad kept for the next start. Most tests start the main screen through
 * HomeTab and read the intents it started through HomeTab too. HomeTab.clean runs after every
 * test. Some tests edit StubServer's home ad state or a shared preference before launching, so
 * that the screen's first load already sees the change.
 */
package net.altenex.fitax.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import net.altenex.dggutil.SPUtils;
import net.altenex.fitax.Driver;
import net.altenex.fitax.R;
import net.altenex.fitax.jsbridge.SingleWebActivity;
import net.altenex.fitax.ui.activities.home.NewMainActivity;
import net.altenex.fitax.ui.activities.login.LoginActivity;
import net.altenex.fitax.ui.flutter.DggFlutterActivity;
import net.altenex.fitax.ui.fragments.HomeFirstFragment;
import net.altenex.fitax.ui.fragments.HomeNewFragment;
import net.altenex.fitax.ui.fragments.newHome.NewServiceFragment;
import net.altenex.fitax.uitls.DggSPTools;
import net.altenex.fitax.widgets.banner.AdvListBean;
import net.altenex.fitax.widgets.banner.GalleryView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import stubserver.StubServer;

/** Search ticker, logged-out banner, activity pop-up ad and ShakeFab, launch-ad caching. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HomeExtrasTest {

    @After
    public void clean() {
        HomeTab.clean();
    }

    @Test
    public void aTickerWordOpensTheFlutterSearchForIt() throws Exception {
        NewMainActivity main = HomeTab.start();
        // The ticker sits inside the service page's banner. It fills only after its words arrive,
        // so the test waits for three children.
        View banner = HomeTab.page(main, NewServiceFragment.class).getView().findViewById(R.id.banner);
        ViewGroup ticker = banner.findViewById(R.id.mv_hid);
        Driver.idleUntil("ticker words", () -> ticker.getChildCount() == 3);
        Driver.idleFor(1000); // repeated taps within a second are ignored
        // The second word is tapped, and the search it opens must carry that word and the product
        // type.
        ticker.getChildAt(1).performClick();
        Intent search = HomeTab.next(main);
        assertEquals(DggFlutterActivity.class.getName(), search.getComponent().getClassName());
        // The Flutter page gets its target from the route extra, a URI whose path names the page
        // and whose query carries the search.
        Uri route = Uri.parse(search.getStringExtra("route"));
        assertTrue(route.toString(), route.getPath().endsWith("group_search"));
        assertEquals("product", route.getQueryParameter("type"));
        assertEquals("代理记账", route.getQueryParameter("word"));
    }

    @Test
    public void aGalleryWithTitlesShowsTheTitleOfTheShownImage() throws Exception {
        // The gallery is built directly on the launched activity, with two images and one title
        // for each, in the same order.
        GalleryView gallery = new GalleryView(Driver.launch());
        AdvListBean spring = new AdvListBean();
        spring.setImgUrl("https://files.example/spring.png");
        AdvListBean summer = new AdvListBean();
        summer.setImgUrl("https://files.example/summer.png");
        // The first title shows for the first image, which shows that titles follow images by
        // index.
        gallery.loadData(Arrays.asList(spring, summer), new ArrayList<>(Arrays.asList("春季", "夏季")));
        TextView title = gallery.findViewById(R.id.tvTitle);
        assertEquals(View.VISIBLE, title.getVisibility());
        assertEquals("春季", title.getText().toString());
        ViewPager pager = gallery.findViewById(R.id.viewPager);
        // Moving the pager on by one page must change the title to the second image's title.
        pager.setCurrentItem(pager.getCurrentItem() + 1);
        assertEquals("夏季", title.getText().toString());
    }

    @Test
    public void theLoggedOutBannerFallsBackToTheSmsLoginWithoutACarrier() throws Exception {
        NewMainActivity main = HomeTab.start();
        View home = HomeTab.page(main, HomeNewFragment.class).getView();
        View banner = home.findViewById(R.id.rl_login);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // The intents started while the home screen loaded are drained first, so the intent read
        // after the click comes from the click.
        HomeTab.drain(main);
        banner.findViewById(R.id.tv_login).performClick();
        // With no carrier available, the banner opens LoginActivity, the SMS login.
        Intent login = HomeTab.started(main);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }

    @Test
    public void theActivityAdPopsUpWhenNoLaunchAdOrGuideIsDueAndOpensItsPage() throws Exception {
        HomeTab.clean();
        // The launch ad is removed from the server and the has_show_gui preference is set before
        // launch, so the first load already sees both.
        StubServer.start().state().getAsJsonObject("home").getAsJsonObject("ads").remove("DGG_START_AD");
        SPUtils.getInstance().put("has_show_gui", false);
        NewMainActivity main = (NewMainActivity) Driver.launch();
        View fab = HomeTab.page(main, HomeNewFragment.class).getView().findViewById(R.id.fab);
        // The pop-up appears only after the ad arrives, so the test waits until it exists and is
        // showing.
        Driver.idleUntil("activity pop-up", () -> HomeTab.popup() != null
                && HomeTab.popup().isShowing());
        PopupWindow popup = HomeTab.popup();
        // While the pop-up shows, the floating button is hidden. Clicking the pop-up's image
        // closes the pop-up, brings the button back and opens the ad's web page.
        assertEquals(View.GONE, fab.getVisibility());

        popup.getContentView().findViewById(R.id.activityImage).performClick();
        assertFalse(popup.isShowing());
        assertEquals(View.VISIBLE, fab.getVisibility());
        Intent web = HomeTab.started(main);
        assertEquals(SingleWebActivity.class.getName(), web.getComponent().getClassName());
        // The parameter is passed as the assertion message, so a failure prints what was actually
        // sent.
        assertTrue(web.getStringExtra("parameter"), web.getStringExtra("parameter").contains("activity/gift"));
    }

    /** An activity ad that arrives while another tab is open is not asked for again and again. */
    @Test
    public void anActivityAdArrivingOnAnotherTabIsAskedForOnce() throws Exception {
        HomeTab.clean();
        StubServer server = StubServer.start();
        server.state().getAsJsonObject("home").getAsJsonObject("ads").remove("DGG_START_AD");
        SPUtils.getInstance().put("has_show_gui", false);
        String path = "/mc-server/dggapp/ad/getXdyAd";
        // The path's existing handler is read by reflection from StubServer's private routes map.
        // The wrapper can then delegate to it, and the finally block can put it back.
        Field field = StubServer.class.getDeclaredField("routes");
        field.setAccessible(true);
        @SuppressWarnings("unchecked")
        StubServer.Route ads = ((Map<String, StubServer.Route>) field.get(server)).get(path);
        AtomicInteger asked = new AtomicInteger();
        AtomicBoolean onOtherTab = new AtomicBoolean();
        server.route(path, (request, state) -> {
            // the first answer waits until the user has gone to another tab
            if ("DGG_NEW_HOME_ACTIVITY".equals(request.get("locationCodes")) && asked.incrementAndGet() == 1) {
                for (int i = 0; i < 500 && !onOtherTab.get(); i++) {
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        // An interrupt ends the wait early, and the answer is sent at once.
                        break;
                    }
                }
            }
            // Each request, delayed or not, gets the original handler's answer.
            return ads.answer(request, state);
        });
        try {
            NewMainActivity main = (NewMainActivity) Driver.launch();
            // The My tab is opened before the delayed answer is released, so the ad arrives while
            // another tab is showing.
            main.findViewById(R.id.tv_tab_my).performClick();
            onOtherTab.set(true);
            Driver.idleFor(1500);
            // A count of exactly one after the 1.5 s wait shows that the late answer did not make
            // the home screen ask again.
            assertEquals(1, asked.get());
        } finally {
            // The original handler is restored in finally, so the wrapper does not reach later
            // tests even when an assertion fails.
            server.route(path, ads);
        }
    }

    @Test
    public void theShakingButtonOpensTheActivityAd() throws Exception {
        NewMainActivity main = HomeTab.start();
        View fab = HomeTab.page(main, HomeNewFragment.class).getView().findViewById(R.id.fab);
        // The wait gives the home screen time to load the activity ad that the button opens.
        Driver.idleFor(1500);
        HomeTab.drain(main);
        fab.performClick();
        Intent web = HomeTab.started(main);
        assertEquals(SingleWebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("parameter"), web.getStringExtra("parameter").contains("activity/gift"));
    }

    @Test
    public void theLaunchAdIsKeptForTheNextStartOnlyWhileOneIsPublished() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        HomeTab.start();
        // After a start with a published launch ad, is_show_start_ad turns true and dgg_start_ad
        // holds the ad. The home news content is cached as well.
        Driver.idleUntil("launch ad kept", () -> DggSPTools.getStringBooleanData(app, "is_show_start_ad"));
        assertTrue(DggSPTools.getStringData(app, "dgg_start_ad").contains("activity/start"));
        assertFalse(DggSPTools.getStringData(app, HomeFirstFragment.Constant.NEWS_HOME_CONTENT).isEmpty());

        // After the launch ad is removed from the server, the next launch must turn the flag back
        // to false.
        JsonObject ads = StubServer.start().state().getAsJsonObject("home").getAsJsonObject("ads");
        ads.remove("DGG_START_AD");
        Driver.launch();
        Driver.idleUntil("launch ad dropped", () -> !DggSPTools.getStringBooleanData(app, "is_show_start_ad"));
    }
}
