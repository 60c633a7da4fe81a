/*
 * Checks the home screen's case page: paging by ten, re-sorting by heat, filtering by type, and
 * opening a case into its Flutter page. Each test starts the home activity through HomeTab,
 * reaches the case tab through the home title bar and polls the adapter's data as replies arrive
 * on the paused looper. One of these tests adds cases to the stub's seeded list before the tab
 * opens. HomeTab.clean runs after every test.
 */
package net.altenex.fitax.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.altenex.fitax.Driver;
import net.altenex.fitax.R;
import net.altenex.fitax.net.beans.CaseBean;
import net.altenex.fitax.ui.activities.home.NewMainActivity;
import net.altenex.fitax.ui.flutter.DggFlutterActivity;
import net.altenex.fitax.ui.fragments.HomeNewFragment;
import net.altenex.fitax.ui.fragments.newHome.NewCaseFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import stubserver.StubServer;

/** The case page: paged cases, sorting, type filter, a case opens its Flutter page. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CasePageTest {

    @After
    public void clean() {
        HomeTab.clean();
    }

    /**
     * The case list's adapter. Its data grows as pages load and resets when the sort or filter
     * changes.
     */
    private static BaseQuickAdapter<?, ?> cases(View page) {
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) page.findViewById(R.id.message_recycle)).getAdapter();
    }

    /**
     * The first loaded case's id. It throws if the list is empty.
     */
    private static String first(View page) {
        return ((CaseBean) cases(page).getData().get(0)).getCaseId();
    }

    /** Opens the case tab through the home title bar, as a finger would. */
    private static View openCaseTab(NewMainActivity main) throws Exception {
        // The title bar's second child is the case tab entry.
        View home = HomeTab.page(main, HomeNewFragment.class).getView();
        ((ViewGroup) home.findViewById(R.id.home_title_layout)).getChildAt(1).performClick();
        View page = HomeTab.page(main, NewCaseFragment.class).getView();
        // A full first page holds 10 cases.
        Driver.idleUntil("first page of cases", () -> cases(page).getData().size() == 10);
        return page;
    }

    private static void scrollToEnd(View page) throws Exception {
        // Idles before scrolling so the page's current load has settled. Scrolling to 100000 puts
        // the scroll view at its end.
        Driver.idleFor(300);
        ((NestedScrollView) page.findViewById(R.id.nv)).scrollTo(0, 100000);
    }

    @Test
    public void casesPageSortByHeatAndOpenTheirFlutterPage() throws Exception {
        NewMainActivity main = HomeTab.start();
        View page = openCaseTab(main);
        assertEquals("CASE001", first(page));

        scrollToEnd(page);
        // The seed holds 12 cases, so the second page adds the last 2, giving 10 + 2 = 12.
        Driver.idleUntil("second page of cases", () -> cases(page).getData().size() == 12);

        page.findViewById(R.id.heat).performClick();
        // Sorting reloads from the first page: the list drops back to 10, and CASE003 comes first.
        Driver.idleUntil("cases by heat", () -> "CASE003".equals(first(page)) && cases(page).getData().size() == 10);

        // Drops intents started earlier, so HomeTab.next returns the one from this click.
        HomeTab.drain(main);
        HomeTab.clickRow(page.findViewById(R.id.message_recycle), 0);
        Intent flutter = HomeTab.next(main);
        assertEquals(DggFlutterActivity.class.getName(), flutter.getComponent().getClassName());
        String route = flutter.getStringExtra("route");
        // The route names the case details path and the case's id.
        assertTrue(route, route.contains("case_info/details") && route.contains("CASE003"));
    }

    @Test
    public void theTypeFilterShowsOnlyTheChosenType() throws Exception {
        NewMainActivity main = HomeTab.start();
        View page = openCaseTab(main);
        NewCaseFragment caseFragment = HomeTab.page(main, NewCaseFragment.class);
        Driver.idleUntil("case types", () -> caseFragment.getTypes().size() == 4);

        page.findViewById(R.id.hot).performClick();
        PopupWindow popup = HomeTab.popup();
        View filter = popup.getContentView();
        HomeTab.clickRow(filter.findViewById(R.id.content_recycle), 1); // 财税
        HomeTab.text(filter, "财税").performClick();
        filter.findViewById(R.id.sure).performClick();
        // Only 3 of the seeded cases carry this type, and each one shown must have it.
        Driver.idleUntil("only tax cases", () -> cases(page).getData().size() == 3);
        for (Object c : cases(page).getData()) assertEquals("财税", ((CaseBean) c).getTypeCodeText());
    }

    @Test
    public void everyLoadMoreAsksForTheNextPage() throws Exception {
        NewMainActivity main = HomeTab.start();
        // 27 cases: pages of 10, 10 and 7.
        JsonArray seeded = StubServer.start().state().getAsJsonObject("home").getAsJsonArray("cases");
        // Adds CASE013 to CASE027 as deep copies of the first seed with new ids and sort values.
        // The copies leave the seeded entry unchanged, and 12 + 15 = 27 cases load as pages of 10,
        // 10 and 7.
        for (int i = 13; i <= 27; i++) {
            JsonObject c = seeded.get(0).getAsJsonObject().deepCopy();
            c.addProperty("caseId", "CASE0" + i);
            c.addProperty("sort", i);
            seeded.add(c);
        }
        View page = openCaseTab(main);
        scrollToEnd(page);
        Driver.idleUntil("page 2", () -> cases(page).getData().size() == 20);
        ((NestedScrollView) page.findViewById(R.id.nv)).scrollTo(0, 0);
        Driver.idleFor(100);
        scrollToEnd(page);
        Driver.idleUntil("page 3", () -> cases(page).getData().size() == 27);
    }
}
