/*
 * Shows the user's bills as a paged list that grows on pull-up and resets on pull-down.
 * currentPage holds the page to request next. initData, refresh and the retry view all ask the
 * presenter for it with a page size of NUMBER_EACH_PAGE. getMyAllBillOnSuccess replaces or appends
 * rows and advances the page only after a full page. A page shorter than the page size ends paging
 * by turning off load-more and adding a no-more footer. The MultiStateView error and empty states
 * are used only for the first page, and tapping a row opens its details.
 */
package com.altenex.wallet.ui;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.altenex.wallet.R;
import com.altenex.wallet.adapter.MyAllBillAdapter;
import com.altenex.wallet.base.DggWalletMVPActivity;
import com.altenex.wallet.bean.BillListBean;
import com.altenex.wallet.databinding.ActivityMyAllBillBinding;
import com.altenex.wallet.presenter.MyAllBillPresenter;
import com.altenex.wallet.utils.ErrorPageHelper;
import com.altenex.wallet.utils.ToastUtil;
import com.altenex.wallet.view.MyAllBillView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import net.altenex.dggutil.NetworkUtils;
import net.altenex.fitax.uitls.ClickUtil;
import net.altenex.fitax.widgets.MultiStateView;

@Route(path = "/wallet/android/MyAllBill")
public class MyAllBillActivity extends DggWalletMVPActivity<MyAllBillView, MyAllBillPresenter> implements MyAllBillView, View.OnClickListener {
    private int currentPage = 1;
    /**
     * A response with fewer rows than this is treated as the last page.
     */
    private final int NUMBER_EACH_PAGE = 30;
    private ActivityMyAllBillBinding binding;
    /**
     * Extra keys under which a row's id and amount type are sent to the bill details screen.
     */
    public static final String BILL_ID = "billId";
    public static final String AMOUNT_TYPE = "amountType";
    private MyAllBillAdapter myAllBillAdapter;

    @Override
    protected int getLayoutResId() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_all_bill);
        return -1;
    }

    @Override
    protected void initView() {
        super.initView();
        binding.titleBar.bind.tvTitleBarName.setText("全部账单");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rvMyAllBill.setLayoutManager(linearLayoutManager);
        myAllBillAdapter = new MyAllBillAdapter(this);
        binding.rvMyAllBill.setAdapter(myAllBillAdapter);
        binding.dsrl.setColorLoadingDrawable(R.mipmap.icon_loading_wallet);
        myAllBillAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            // Rows with no id are skipped. Otherwise the adapter's getAmount result for that row
            // is sent along with the id.
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<BillListBean.DataBean.OrderListBean> data = myAllBillAdapter.getData();
                if (data != null && data.size() > 0) {
                    BillListBean.DataBean.OrderListBean orderListBean = data.get(position);
                    if (orderListBean != null) {
                        String id = orderListBean.getId();
                        if (TextUtils.isEmpty(id)) {
                            return;
                        }
                        String amountType = myAllBillAdapter.getAmount(orderListBean);
                        ARouter.getInstance().build("/wallet/android/BillDetails")
                                .withString(BILL_ID, id)
                                .withString(AMOUNT_TYPE, amountType)
                                .navigation();
                    }
                }
            }
        });
        binding.dsrl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mPresenter.getAllBill(currentPage, NUMBER_EACH_PAGE);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes the success callback take the first-page branch and replace
                // the list instead of appending to it.
                currentPage = 1;
                mPresenter.getAllBill(currentPage, NUMBER_EACH_PAGE);
            }
        });
        // Tapping the error view retries from the first page behind the loading state.
        binding.msv.findViewById(R.id.rl_error).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.isFastDoubleClick()) {
                    return;
                }
                currentPage = 1;
                binding.msv.setViewState(MultiStateView.VIEW_STATE_LOADING);
                mPresenter.getAllBill(currentPage, NUMBER_EACH_PAGE);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        binding.msv.setViewState(MultiStateView.VIEW_STATE_LOADING);
        mPresenter.getAllBill(currentPage, NUMBER_EACH_PAGE);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void getMyAllBillOnError(String msg) {
        // The error view appears only when the first page fails with no rows shown; otherwise the
        // rows stay and only a toast appears. In both cases, finish stops the refresh or load-more
        // animation.
        if (currentPage == 1) {
            if (myAllBillAdapter.getData() != null && myAllBillAdapter.getData().size() == 0) {
                binding.msv.setViewState(MultiStateView.VIEW_STATE_ERROR);
            }
        }
        binding.dsrl.finish();
        ToastUtil.showErrorToast(msg);
    }

    @Override
    public void getMyAllBillOnSuccess(List<BillListBean.DataBean.OrderListBean> orderList) {
        // First-page examples: 0 rows shows the empty state. 12 rows replace the list, turn off
        // load-more and keep currentPage at 1. 30 rows replace the list, remove any footer and set
        // currentPage to 2.
        if (currentPage == 1) {
            if (orderList.size() == 0) {
                binding.msv.setViewState(MultiStateView.VIEW_STATE_EMPTY);
            } else if (orderList.size() > 0 && orderList.size() < NUMBER_EACH_PAGE) {
                binding.dsrl.setEnableLoadMore(false);
                myAllBillAdapter.replaceData(orderList);
                // The count check stops a second no-more footer from being added after repeated
                // refreshes.
                if (myAllBillAdapter.getFooterViewsCount() == 0) {
                    myAllBillAdapter.addFooterView(View.inflate(this, R.layout.layout_no_more, null));
                }
                binding.msv.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            } else {

                binding.dsrl.setEnableLoadMore(true);
                // Removing footers clears a no-more footer left from an earlier short list, now
                // that more pages may follow.
                myAllBillAdapter.removeAllFooterView();
                myAllBillAdapter.replaceData(orderList);
                binding.msv.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                currentPage++;
            }
        } else {
            // Later pages are appended. With 30 rows per page, a full page 2 moves currentPage to
            // 3, while 12 rows end paging with a footer and leave it at 2.
            if (orderList.size() > 0 && orderList.size() < NUMBER_EACH_PAGE) {
                binding.dsrl.setEnableLoadMore(false);
                myAllBillAdapter.addFooterView(View.inflate(this, R.layout.layout_no_more, null));
            } else {
                currentPage++;
            }
            binding.msv.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            myAllBillAdapter.addData(orderList);
        }
        binding.dsrl.finish();
    }

    @Override
    public void getMyAllBillOnCallBackFail() {
        // A failed first page shows the error view even if rows are already listed.
        if (currentPage == 1) {
            binding.msv.setViewState(MultiStateView.VIEW_STATE_ERROR);
        }
        binding.dsrl.finish();

    }


    /**
     * 错误页情况
     *
     * @param errorMessage
     */
    private void errorPage(String errorMessage) {
        // Switches to the error view and fills it through ErrorPageHelper with the message and a
        // listener that reloads the first page.
        binding.msv.setViewState(MultiStateView.VIEW_STATE_ERROR);

        ErrorPageHelper.setError(binding.msv, errorMessage, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.msv.setViewState(MultiStateView.VIEW_STATE_LOADING);
                currentPage = 1;
                mPresenter.getAllBill(currentPage, NUMBER_EACH_PAGE);
            }
        });
    }

    /**
     * 无数据情况
     *
     * @param wellTips
     */
    private void nodata(String wellTips) {
        // The error state is reused for the empty case. ErrorPageHelper.emptyPage fills it with
        // the tip and a listener that reloads from page 1.
        binding.msv.setViewState(MultiStateView.VIEW_STATE_ERROR);

        ErrorPageHelper.emptyPage(binding.msv, wellTips, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.msv.setViewState(MultiStateView.VIEW_STATE_LOADING);
                currentPage = 1;
                mPresenter.getAllBill(currentPage, NUMBER_EACH_PAGE);
            }
        });
    }

    @Override
    public void getListNull(List<BillListBean.DataBean> body) {
        // Only a first-page response changes the page state: without a network connection the
        // error view is shown, otherwise the empty view built by nodata.
        if (currentPage == 1) {
            if (!NetworkUtils.isConnected()) {
                binding.msv.setViewState(MultiStateView.VIEW_STATE_ERROR);
            } else {
                nodata("数据为空");
            }
        }
        binding.dsrl.finish();
    }
}
