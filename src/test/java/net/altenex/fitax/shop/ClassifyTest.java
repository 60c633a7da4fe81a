/*
 * Follows the category tab to a sub-category's goods list and on to a product's web page, and
 * checks that the list pages in more goods until it gets an empty page. Each step taps a view,
 * takes the intent the app started with Shop.nextStarted, and builds that activity by hand from
 * the intent, so the next screen runs on the same extras the app passed. The paging test adds
 * products to the stub server's state before the list opens, and tearDown resets that state for
 * the next test.
 */
package net.altenex.fitax.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.youth.banner.Banner;

import java.util.Arrays;
import java.util.List;

import net.altenex.fitax.Driver;
import net.altenex.fitax.R;
import net.altenex.fitax.adapter.ServiceProductAdapter;
import net.altenex.fitax.bean.AndroidParamsBean;
import net.altenex.fitax.bean.RecommendationServiceBean;
import net.altenex.fitax.jsbridge.SingleWebActivity;
import net.altenex.fitax.ui.activities.ClassifyGoodsListActivity;
import net.altenex.fitax.ui.activities.home.NewMainActivity;
import net.altenex.fitax.ui.fragments.ClassifyNewFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** The category tab -> a sub-category's paged goods -> a product's web page. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ClassifyTest {

    @After
    public void tearDown() {
        // Resets the server state so the products added by the paging test don't reach other
        // tests.
        stubserver.StubServer.start().reset();
    }

    @Test
    public void categoryTreeOpensGoodsOfASubCategoryAndAProductPage() throws Exception {
        NewMainActivity main = (NewMainActivity) Driver.launch();
        main.findViewById(R.id.tv_tab_classify).performClick();
        ClassifyNewFragment classify = Shop.fragment(main, ClassifyNewFragment.class);
        // The sub-category label appears only once the category tree has loaded, so the checks
        // below wait on it.
        Driver.idleUntil("category tree", () -> Shop.withText(classify.getView(), "公司注册") != null);
        assertTrue(Driver.texts(classify.getView()).containsAll(Arrays.asList("工商服务", "财税服务", "知识产权", "代理记账", "专利申请")));
        Banner<?, ?> banner = classify.getView().findViewById(R.id.iBanner);
        Driver.idleUntil("classify banner", () -> banner.getRealCount() == 1);
        assertEquals(View.VISIBLE, banner.getVisibility());

        // The tap goes to the label's parent, the cell that handles clicks.
        Shop.tap((View) Shop.withText(classify.getView(), "公司注册").getParent());
        Intent goods = Shop.nextStarted(main);
        assertEquals(ClassifyGoodsListActivity.class.getName(), goods.getComponent().getClassName());
        // The started intent is only recorded, so the activity is built from it to run the next
        // screen with the app's own extras.
        ClassifyGoodsListActivity list = Robolectric.buildActivity(ClassifyGoodsListActivity.class, goods).setup().get();
        RecyclerView rv = list.findViewById(R.id.goodsRecycle);
        ServiceProductAdapter adapter = (ServiceProductAdapter) rv.getAdapter();
        Driver.idleUntil("goods of 公司注册", () -> adapter.getData().size() > 0);
        assertEquals("公司注册", ((android.widget.TextView) list.findViewById(R.id.titleName)).getText().toString());
        // Every listed product must belong to category 2001, the sub-category that was tapped.
        assertEquals(4, adapter.getData().size());
        for (RecommendationServiceBean item : adapter.getData()) {
            assertEquals("2001", item.getComCateId());
        }

        Driver.idleFor(100);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Driver.idleFor(100);
        Intent web = Shop.nextStarted(list);
        assertNotNull("no web page opened", web);
        assertEquals(SingleWebActivity.class.getName(), web.getComponent().getClassName());
        // The "parameter" extra is JSON; it is parsed into AndroidParamsBean to compare its URL
        // with the tapped product's detail URL.
        assertEquals(adapter.getData().get(0).getWapDetailsUrl(),
                new Gson().fromJson(web.getStringExtra("parameter"), AndroidParamsBean.class).getUrlstr());
    }

    /** 15 goods a page: the next page is appended, and an empty page ends the loading for good. */
    @Test
    public void goodsListLoadsMorePagesUntilAnEmptyOne() throws Exception {
        // Twelve deep copies of the first product get their own comId and comName, so with the
        // four goods already in category 2001 there are 16: a full first page of 15 and a second
        // page of 1.
        JsonArray products = stubserver.StubServer.start().state().getAsJsonObject("home").getAsJsonArray("products");
        JsonObject template = products.get(0).getAsJsonObject();
        for (int i = 0; i < 12; i++) {
            JsonObject copy = template.deepCopy();
            copy.addProperty("comId", "COMX" + i);
            copy.addProperty("comName", "加页商品" + i);
            products.add(copy);
        }
        // The extras are the ones the category tap passes: the sub-category id 2001 and its name,
        // which becomes the title.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ClassifyGoodsListActivity.class)
                .putExtra("cateCodeId", 2001).putExtra("cateName", "公司注册");
        ClassifyGoodsListActivity list = Robolectric.buildActivity(ClassifyGoodsListActivity.class, intent).setup().get();
        RecyclerView rv = list.findViewById(R.id.goodsRecycle);
        ServiceProductAdapter adapter = (ServiceProductAdapter) rv.getAdapter();
        Driver.idleUntil("page 1", () -> adapter.getData().size() == 15);

        // Scrolling far past the end is what starts loading the next page.
        rv.scrollBy(0, 100000);
        Driver.idleUntil("page 2 appended", () -> adapter.getData().size() == 16);
        List<RecommendationServiceBean> data = adapter.getData();
        // The only item on page two is the last copy added, index 11.
        assertEquals("加页商品11", data.get(15).getComName());

        // The third page comes back empty, so the count stays at 16.
        rv.scrollBy(0, 100000);
        Driver.idleFor(500);
        assertEquals(16, adapter.getData().size());
        // After the empty page no more loading starts, even when the server has new goods.
        products.add(template.deepCopy());
        // A short scroll up and back down brings the list to its end again; even so, no new page
        // is requested.
        rv.scrollBy(0, -100);
        rv.scrollBy(0, 100000);
        Driver.idleFor(500);
        assertEquals(16, adapter.getData().size());
    }
}
