/*
 * Drives the launcher's service page under Robolectric with a paused main looper, so nothing the
 * app posts or loads happens until Driver idles, and every check polls with idleUntil. Each test
 * starts from HomeTab.start (logged out, default city, seeded server state), and the @After hook
 * resets the same state, since CityHelper, the user store and the StubServer live on across tests
 * in one process. Results are read from the page's views and from the server's JSON state, where
 * each submitted need is appended to home.consults.
 */
package net.altenex.fitax.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

import net.altenex.fitax.Driver;
import net.altenex.fitax.R;
import net.altenex.fitax.jsbridge.SingleWebActivity;
import net.altenex.fitax.ui.activities.home.NewMainActivity;
import net.altenex.fitax.ui.dialog.MyNeedServiceDialog;
import net.altenex.fitax.ui.fragments.newHome.NewServiceFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The service page and the need submission, from the launcher's home tab. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ServicePageTest {

    /**
     * Runs after every test, passed or failed, so a later test never inherits a picked city, a
     * stored user or consults submitted here.
     */
    @After
    public void clean() {
        HomeTab.clean();
    }

    /**
     * Reads the server state anew on each call rather than keeping the array, so idleUntil polls
     * see entries the app adds later; an empty array means no need has reached the server.
     */
    private static JsonArray consults() {
        return StubServer.start().state().getAsJsonObject("home").getAsJsonArray("consults");
    }

    @Test
    public void servicePageShowsItsBlocksPagesProductsAndOpensOne() throws Exception {
        NewMainActivity main = HomeTab.start();
        NewServiceFragment service = HomeTab.page(main, NewServiceFragment.class);
        View page = service.getView();
        RecyclerView products = page.findViewById(R.id.serve_recyclerview);
        // Products arrive asynchronously and only while Driver idles the paused looper, so the
        // adapter count is polled until the first page of 10 rows is bound.
        Driver.idleUntil("first page of products", () -> HomeTab.count(products) == 10);

        List<String> texts = Driver.texts(page);
        assertTrue(texts.toString(), texts.contains("北京用户139****0002刚交易了实用新型专利"));
        assertTrue("tools menu: " + texts, texts.contains("代理记账") && texts.contains("全部服务"));
        assertTrue("business school: " + texts, texts.contains("创业第一课：公司类型怎么选"));
        assertTrue("articles: " + texts, texts.contains("2024年小微企业税收优惠政策汇总"));
        assertTrue("words of the search box and captions: " + texts, texts.containsAll(List.of("搜索", "资讯", "推荐服务")));
        assertEquals("限时特惠", ((TextView) page.findViewById(R.id.tv_service_activity_title)).getText().toString());

        // Scrolling to the end loads page 2 (17 products are offered in the default city, Chengdu).
        NestedScrollView scroll = page.findViewById(R.id.nv);
        // The offset is far past the content; NestedScrollView clamps it to the bottom, which
        // reaches the end of the list and loads the next page: 10 rows of page one plus 7 of page
        // two make the 17.
        scroll.scrollTo(0, 100000);
        Driver.idleUntil("second page of products", () -> HomeTab.count(products) == 17);

        // The launch may already have started other pages, so they are dropped first; otherwise
        // started() could return one of them instead of the page the row click opens.
        HomeTab.drain(main);
        HomeTab.clickRow(products, 0);
        Intent web = HomeTab.started(main);
        assertEquals(SingleWebActivity.class.getName(), web.getComponent().getClassName());
        // The row's product code is expected inside the "parameter" extra; the message argument
        // prints the whole extra on failure.
        assertTrue(web.getStringExtra("parameter"), web.getStringExtra("parameter").contains("DGG-001"));
    }

    @Test
    public void aNeedChosenInTheDialogIsSubmittedWithTheTypedPhone() throws Exception {
        NewMainActivity main = HomeTab.start();
        NewServiceFragment service = HomeTab.page(main, NewServiceFragment.class);
        View page = service.getView();
        RecyclerView labels = page.findViewById(R.id.adviser_recycle);
        // More than one label is awaited because the test clicks the last row, the entry that
        // opens the need dialog.
        Driver.idleUntil("adviser labels", () -> HomeTab.count(labels) > 1);

        // count - 1 is the last adapter position: with 5 labels it clicks position 4.
        HomeTab.clickRow(labels, HomeTab.count(labels) - 1); // 更多服务
        // The dialog lives in the service fragment's child manager and its view exists only after
        // the fragment transaction runs, so both the fragment and its view are polled.
        Driver.idleUntil("need dialog", () -> dialog(service) != null && dialog(service).getView() != null);
        RecyclerView groups = dialog(service).getView().findViewById(R.id.dialogRecycle);
        Driver.idleUntil("service groups", () -> HomeTab.count(groups) > 0);
        // The choice is looked up only after the first group row has been clicked; if it is
        // missing, the assertion message lists every text found in the dialog's list.
        HomeTab.clickRow(groups, 0);
        TextView choice = HomeTab.text(groups, "公司变更");
        assertNotNull(Driver.texts(groups).toString(), choice);
        choice.performClick();
        // A short idle lets the choice's click handler write the chosen need into the page's
        // demand field before it is read.
        Driver.idleFor(100);
        EditText demand = page.findViewById(R.id.demand);
        assertEquals("公司变更", demand.getText().toString());

        ((EditText) page.findViewById(R.id.et_phone_number)).setText("13912345678");
        page.findViewById(R.id.tv_recommend).performClick();
        // The submit goes out on a background request, so the test polls until the server holds
        // exactly one consult, then checks both the chosen need and the typed number arrived.
        Driver.idleUntil("need stored", () -> consults().size() == 1);
        JsonObject consult = consults().get(0).getAsJsonObject();
        assertEquals("公司变更", consult.get("consultationContent").getAsString());
        assertEquals("13912345678", consult.get("customerNumber").getAsString());
        // Clearing the form is expected only after the server answered, so it is polled rather
        // than asserted at once.
        Driver.idleUntil("form cleared", () -> demand.getText().length() == 0);
    }

    @Test
    public void aWrongPhoneIsRefusedAndAMaskedPhoneSendsTheSavedNumber() throws Exception {
        NewMainActivity main = HomeTab.start();
        View page = HomeTab.page(main, NewServiceFragment.class).getView();
        EditText demand = page.findViewById(R.id.demand);
        EditText phone = page.findViewById(R.id.et_phone_number);
        // Gives the page's startup work 500 ms of looper time before the fields are filled.
        Driver.idleFor(500);

        demand.setText("代理记账");
        // Seven digits are too few for a mobile number: the submit must raise the error toast and
        // the server must hold no consult.
        phone.setText("1391234");
        page.findViewById(R.id.tv_recommend).performClick();
        Driver.idleFor(300);
        // The app's toast carries its text in a custom view, so the text is searched in that view
        // tree; a null result fails assertNotNull.
        assertNotNull(HomeTab.text(ShadowToast.getLatestToast().getView(), "请输入正确的手机号码"));
        assertEquals(0, consults().size());

        phone.setText("13912345678");
        page.findViewById(R.id.tv_recommend).performClick();
        Driver.idleUntil("first need", () -> consults().size() == 1);
        // The field now shows the saved number masked; a second need goes out with the real number.
        Driver.idleUntil("masked phone", () -> phone.getText().toString().contains("***"));
        demand.setText("商标注册");
        page.findViewById(R.id.tv_recommend).performClick();
        Driver.idleUntil("second need", () -> consults().size() == 2);
        // Index 1 is the second consult; although the field shows the masked number, the saved
        // unmasked number must be what was sent.
        assertEquals("13912345678", consults().get(1).getAsJsonObject().get("customerNumber").getAsString());
    }

    /**
     * Returns null until the need dialog has been added to the service fragment's child manager,
     * which the caller's idleUntil relies on.
     */
    private static DialogFragment dialog(NewServiceFragment service) {
        for (androidx.fragment.app.Fragment f : service.getChildFragmentManager().getFragments()) {
            if (f instanceof MyNeedServiceDialog) return (DialogFragment) f;
        }
        return null;
    }
}
