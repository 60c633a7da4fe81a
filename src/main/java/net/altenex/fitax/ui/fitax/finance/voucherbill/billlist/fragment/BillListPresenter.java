/*
 * Loads the bills for the current user's enterprise and one period, and flattens them into a list
 * for a two-column grid. Each BillResp becomes a full-width title row followed by its image URLs
 * as single-cell rows. All rows sit in one shared items list that the adapter, the span lookup and
 * the click handler each read. init must set the period before loadData, and getAdapter must be
 * called before a successful load, because onNext notifies the adapter field directly.
 */
package net.altenex.fitax.ui.fitax.finance.voucherbill.billlist.fragment;

import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import net.altenex.fitax.ui.fitax.base.BaseResponse;
import net.altenex.fitax.ui.fitax.common.callback.OnItemClickListener;
import net.altenex.fitax.ui.fitax.common.singleton.User;
import net.altenex.fitax.ui.fitax.common.subscriber.DefaultNetworkSubscriber;
import net.altenex.fitax.ui.fitax.data.api.BillApi;
import net.altenex.fitax.ui.fitax.data.resp.BillResp;
import net.altenex.fitax.ui.fitax.data.resp.UserEnterprise;
import net.altenex.fitax.ui.fitax.finance.consultantexpert.picture.DesPictureActivity;
import net.altenex.fitax.ui.fitax.finance.voucherbill.billlist.fragment.vb.BillViewBinder;
import net.altenex.fitax.ui.fitax.finance.voucherbill.billlist.fragment.vb.TitleViewBinder;
import net.altenex.fitax.ui.fitax.util.NetWorkUtil;

public class BillListPresenter extends BillListContract.Presenter implements OnItemClickListener<String> {

    /**
     * Mixed list of BillResp titles and String image URLs, in display order. It is created once
     * and backs the adapter.
     */
    private Items items;
    private MultiTypeAdapter adapter;
    private String periodValue;
    private String companyId;

    public BillListPresenter() {
        items = new Items();
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        // The adapter is built lazily, so repeated calls return the same instance bound to items.
        if (adapter == null) {
            adapter = new MultiTypeAdapter(items);
            // String rows are images whose clicks come back to onItemClicked. BillResp rows are
            // titles.
            adapter.register(String.class, new BillViewBinder(this));
            adapter.register(BillResp.class,new TitleViewBinder());
        }
        return adapter;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        GridLayoutManager layoutManager = new GridLayoutManager(getView().fetchContext(), 2);
        // Titles span both columns and images take one. With one title and three URLs, the grid
        // shows the title alone, then two images, then one image.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (items != null && items.get(position) instanceof BillResp) {

                    return 2;
                }

                return 1;
            }
        });
        return layoutManager;
    }

    @Override
    public void loadData() {
        if (NetWorkUtil.isNetConnected(getView().fetchContext())) {
            BillApi billApi = new BillApi();

            UserEnterprise userEnterprise = User.getInstance().getUserEnterprise();
            // Without an enterprise, the request is sent with an empty company id.
            companyId = userEnterprise == null ? "" : userEnterprise.enterpriseId;
            billApi.getBill(companyId, periodValue)
                    .compose(getView().bindLifecycleAndThreadWithLoading())
                    .subscribe(new DefaultNetworkSubscriber<BaseResponse<ArrayList<BillResp>>>() {
                        @Override
                        public void onNext(BaseResponse<ArrayList<BillResp>> response) {
                            // An unsuccessful response shows its message as an error. Null or
                            // empty data shows the empty state. Otherwise the rows are appended
                            // and the adapter is told to refresh.
                            if (response.isSuccess()) {

                                if (response.getData() != null) {

                                    if (response.getData().size() > 0) {
                                        getView().showNormal();
                                        for (BillResp title : response.getData()) {

                                            // Each title is followed directly by its own image
                                            // URLs, which keeps the grid grouped per bill.
                                            items.add(title);
                                            items.addAll(title.voucherImgUrlList);
                                        }

                                        adapter.notifyDataSetChanged();
                                    } else {
                                        getView().showEmpty();
                                    }
                                } else {
                                    getView().showEmpty();
                                }
                            }else {
                                getView().showError(response.getMsg());
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                            // Passing null makes the view show its default error.
                            getView().showError(null);
                        }
                    });
        } else {
            getView().showNoNetwork();
        }
    }

    @Override
    public void init(String periodValue) {
        this.periodValue = periodValue;
    }

    @Override
    public void onItemClicked(String bill) {
        ArrayList<String> list = new ArrayList<>();
        // Collects only the image URLs, in display order, and skips the title rows.
        for (Object item : items) {
            if (item instanceof String) {
                list.add((String) item);
            }
        }

        // indexOf returns the first match, so a URL listed twice opens at its first position. A
        // URL that is not found makes the viewer start at 0.
        int pos = list.indexOf(bill);

        if (pos == -1) {
            pos = 0;
        }
        Intent intent = new Intent(getView().fetchContext(), DesPictureActivity.class);
        // The viewer receives every image URL under "list" and the starting index under
        // "position".
        intent.putStringArrayListExtra("list", list);
        intent.putExtra("position", pos);
        getView().fetchContext().startActivity(intent);
    }
}
