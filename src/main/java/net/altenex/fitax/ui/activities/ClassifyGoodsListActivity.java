/*
 * Lists a category's products page by page and opens a tapped product in a web route. The category
 * name and id come from intent extras. initData asks the model for the current page, and the model
 * reports back through onGoodListSuccess or onGoodListFailure. The page field ties these together:
 * pull-to-refresh resets it to 1, and the callbacks use it to choose between replacing and
 * appending.
 */
package net.altenex.fitax.ui.activities;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.altenex.fitax.R;
import net.altenex.fitax.adapter.ServiceProductAdapter;
import net.altenex.fitax.bean.AndroidParamsBean;
import net.altenex.fitax.bean.JsBean;
import net.altenex.fitax.bean.RecommendationServiceBean;
import net.altenex.fitax.dgghelper.dggroute.DggRoute;
import net.altenex.fitax.framework.base.BaseActivity;
import net.altenex.fitax.framework.model.ClassifyGoodsListModel;
import net.altenex.fitax.view.ClassifyGoodsListView;
import net.altenex.fitax.widgets.DggSmartRefreshLayout;

/**
 * @description 分类  底下的商品列表
 */
public class ClassifyGoodsListActivity extends BaseActivity<ClassifyGoodsListModel> implements ClassifyGoodsListView {


    private int cateCodeId;
    private RecyclerView recycle;
    private DggSmartRefreshLayout smartLayout;
    private ServiceProductAdapter serveAdapter;

    @Override
    protected void initView() {
        String cateName = getIntent().getStringExtra("cateName");
        // A missing cateCodeId extra falls back to 0, which is still sent to the model as it is.
        cateCodeId = getIntent().getIntExtra("cateCodeId", 0);
        TextView titleName = findViewById(R.id.titleName);
        titleName.setText(cateName);
        recycle = findViewById(R.id.goodsRecycle);
        smartLayout = findViewById(R.id.smartLayout);
        serveAdapter = new ServiceProductAdapter();
        recycle.setAdapter(serveAdapter);
    }

    @Override
    protected void initData() {
        // The request uses whatever page holds at call time, so each listener sets page before
        // calling this.
        model.getGoodListData(page,cateCodeId);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.breakImage).setOnClickListener(v -> finish());
        smartLayout.setOnRefreshListener(refreshLayout ->
        {
            page = 1;
            initData();
        });
        smartLayout.setOnLoadMoreListener(refreshLayout -> {
            // The page number rises before the request; onGoodListFailure rolls it back if the
            // request fails.
            page++;
            initData();
        });
        serveAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The tapped item's details URL opens through DggRoute in the single-web route, with
            // isLogin "0" and navType "2" in the parameters.
            String wapDetailsUrl = serveAdapter.getData().get(position).getWapDetailsUrl();
            JsBean jsBean = new JsBean();
            jsBean.setAndroidRoute("/dgg/android/SingleWeb");
            jsBean.setIsLogin(String.valueOf(0));
            AndroidParamsBean androidParamsBean = new AndroidParamsBean();
            androidParamsBean.setNavType("2");
            androidParamsBean.setUrlstr(wapDetailsUrl);
            jsBean.setAndroidParams(androidParamsBean);
            DggRoute.build(this,jsBean);
        });
    }

    @Override
    protected int intiLayoutId() {
        return R.layout.activity_classify_good_list;
    }

    @Override
    protected ClassifyGoodsListModel initModel() {
        return new ClassifyGoodsListModel();
    }

    /**
     * Page numbers start at 1, which the callbacks treat as a first load.
     */
    private int page = 1;

    @Override
    public void onGoodListSuccess(List<RecommendationServiceBean> data) {
        // An empty page also ends load-more; an empty first page clears the list and ends the
        // refresh.
        if (data == null || data.size() == 0) {
            serveAdapter.setEmptyView(R.layout.empty_no_data, recycle);
            if (page == 1) {
                serveAdapter.setNewData(data);
                smartLayout.finishRefresh();
            }
            smartLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        // Page 1 replaces the list and later pages append; e.g. a refresh loads page 1 fresh, then
        // a load-more fetches page 2 and adds it below.
        if (page == 1) {
            serveAdapter.setNewData(data);
            smartLayout.finish();
        } else {
            serveAdapter.addData(data);
            smartLayout.finish();
        }

    }

    @Override
    public void onGoodListFailure() {
        // On failure the indicators are finished, and any page already incremented is rolled
        // back.
        if (page > 1) {
            // For example, a failed load-more that had moved page to 3 returns it to 2, so the
            // next load-more asks for 3 again; page 1 is never lowered.
            page--;
        }
        smartLayout.finish();
        serveAdapter.setEmptyView(R.layout.empty_no_data, recycle);
    }
}
