/*
 * Tests the tools page, reached from the home title bar, and the city picker that reloads the
 * service page's products for the chosen city. Both tests start from HomeTab.start and reset
 * shared state afterwards. Before a tap, each test idles a full second of looper time because the
 * app ignores repeated taps within a second; results are read from the started intent, the product
 * adapter's data, and CityHelper.
 */
package net.altenex.fitax.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.altenex.library.data.userinfo.CityHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import net.altenex.fitax.Driver;
import net.altenex.fitax.R;
import net.altenex.fitax.bean.RecommendationServiceBean;
import net.altenex.fitax.jsbridge.SingleWebActivity;
import net.altenex.fitax.ui.activities.home.NewMainActivity;
import net.altenex.fitax.ui.dialog.ChooseCityDialogFragment;
import net.altenex.fitax.ui.fragments.HomeNewFragment;
import net.altenex.fitax.ui.fragments.newHome.NewServiceFragment;
import net.altenex.fitax.ui.fragments.newHome.NewToolsFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** The tools page and the city picker. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ToolsAndCityTest {

    /**
     * Resets after every test, so a picked city such as Shanghai never leaks into the next test's
     * default-city checks.
     */
    @After
    public void clean() {
        HomeTab.clean();
    }

    @Test
    public void aToolOpensItsRoute() throws Exception {
        NewMainActivity main = HomeTab.start();
        View home = HomeTab.page(main, HomeNewFragment.class).getView();
        ((ViewGroup) home.findViewById(R.id.home_title_layout)).getChildAt(2).performClick();
        RecyclerView tools = HomeTab.page(main, NewToolsFragment.class).getView().findViewById(R.id.tools_recycler);
        Driver.idleUntil("tools", () -> HomeTab.count(tools) == 6);
        // Lays the tools list out on a large screen so every tool row is bound and clickText can
        // find its text in the view tree.
        HomeTab.layOut(tools);
        Driver.idleFor(1000); // repeated taps within a second are ignored
        // Drops pages started so far, so started() returns the page the tool tap opens.
        HomeTab.drain(main);
        HomeTab.clickText(tools, "公司核名");
        Intent web = HomeTab.started(main);
        assertEquals(SingleWebActivity.class.getName(), web.getComponent().getClassName());
        // The tool's route is expected to reach the web page inside the "parameter" extra.
        assertTrue(web.getStringExtra("parameter"), web.getStringExtra("parameter").contains("tools/name"));
    }

    /**
     * Reads names from the adapter's data, not from views, so rows that are not laid out count
     * too; every item is cast to RecommendationServiceBean.
     */
    private static List<String> products(View service) {
        List<String> names = new ArrayList<>();
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) service.findViewById(R.id.serve_recyclerview)).getAdapter();
        for (Object p : adapter.getData()) names.add(((RecommendationServiceBean) p).getComName());
        return names;
    }

    /**
     * Returns null until the picker has been added to the home fragment's child manager and is
     * polled for that reason.
     */
    private static DialogFragment picker(HomeNewFragment home) {
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            if (f instanceof ChooseCityDialogFragment) return (DialogFragment) f;
        }
        return null;
    }

    @Test
    public void aPickedCityReloadsTheProductsForIt() throws Exception {
        NewMainActivity main = HomeTab.start();
        HomeNewFragment home = HomeTab.page(main, HomeNewFragment.class);
        View service = HomeTab.page(main, NewServiceFragment.class).getView();
        // A product of the default city's list marks that its first load has finished before the
        // city changes.
        Driver.idleUntil("Chengdu products", () -> products(service).contains("分公司注册"));

        Driver.idleFor(1000); // repeated taps within a second are ignored
        home.getView().findViewById(R.id.rl_lbs).performClick();
        Driver.idleUntil("city picker", () -> picker(home) != null && picker(home).getView() != null);
        View cities = picker(home).getView();
        // The city list must be laid out for its rows to exist in the view tree, or clickText
        // would find no city text.
        HomeTab.layOut(cities.findViewById(R.id.rv_message));
        HomeTab.clickText(cities, "上海");
        Driver.idleFor(100);

        assertEquals("上海", ((TextView) home.getView().findViewById(R.id.tv_lbs)).getText().toString());
        // The pick is also stored in the CityHelper singleton, whose code the next product load is
        // expected to use.
        assertEquals("COMPANY_SH", CityHelper.getInstance().getCityCode());
        Driver.idleUntil("Shanghai products", () -> products(service).contains("年度汇算清缴"));
        // The default city's product must be gone, which shows the list was replaced, not appended
        // to.
        assertFalse(products(service).toString(), products(service).contains("分公司注册"));
    }
}
