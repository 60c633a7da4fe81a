/*
 * Pages through a company's vouchers for one period. initView parses the JSON "parameter" extra
 * into jsBean, hides the base view, shows the loading state and calls queryVoucherData, which
 * posts the company, period, user token and experience flag. A non-empty result is stamped with
 * positions and shown in a ViewPager2 through BookPageAdapter. Failures show a toast and an error
 * page whose click retries the query. jsBean is the state both methods share, and if parsing
 * yields null, nothing else in initView runs.
 */
package net.altenex.fitax.ui.activities;

import com.alibaba.android.arouter.facade.annotation.Route;
import net.altenex.fitax.dgghelper.dggroute.RoutePath;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.altenex.library.bean.BaseData;
import com.altenex.library.data.userinfo.DggUserHelper;
import com.altenex.library.interceptor.Transformer;

import java.util.HashMap;
import java.util.List;

import net.altenex.fitax.R;
import net.altenex.fitax.adapter.BookPageAdapter;
import net.altenex.fitax.base.BaseDggActivity;
import net.altenex.fitax.bean.AndroidParamsBean;
import net.altenex.fitax.net.ApiHelper;
import net.altenex.fitax.net.DggCommonObserver;
import net.altenex.fitax.net.beans.FinanceTaxVoucherBean;
import net.altenex.fitax.uitls.ErrorPageHelper;
import net.altenex.fitax.uitls.ToastUtil;
import net.altenex.fitax.uitls.bj.GsonUtils;
import net.altenex.fitax.widgets.MultiStateView;

@Route(path = RoutePath.PATH_BOOK_PAGE_ACTIVITY)
public class BookPageActivity extends BaseDggActivity {

    /**
     * Not bound by ButterKnife: initView looks it up only after jsBean parses, so it stays null
     * otherwise.
     */
    ViewPager2 viewPager;

    @BindView(R.id.multi_state)
    MultiStateView multiStateView;

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;

    private BookPageAdapter adapter;
    AndroidParamsBean jsBean;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_book_page;
    }

    @Override
    protected String getTitleName() {
        return "";
    }

    @Override
    protected void initView() {
        super.initView();
        String parameter = getIntent().getStringExtra("parameter");
        jsBean = GsonUtils.fromJson(parameter, AndroidParamsBean.class);
        // Returning here skips the back-button listener, the loading state and the request,
        // leaving the layout as inflated.
        if (jsBean==null){
            return;
        }
        getDggBase().setVisibility(View.GONE);
        viewPager = findViewById(R.id.view_pager);

        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        queryVoucherData();
    }

    private void errorPage(String errStr) {
        // Retry re-queries with the same jsBean and switches back to loading; the new result then
        // decides between content and error again.
        ErrorPageHelper.setError(multiStateView, errStr, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                queryVoucherData();
                multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
            }
        });
    }

    /**
     * 查询凭证
     */
    public void queryVoucherData() {
        HashMap<String, Object> param = new HashMap<>();
        // The guard repeats initView's because this method is public and is also the retry path.
        if (jsBean==null){
            return;
        }
        param.put("companyId", jsBean.getCompanyId());
        param.put("period", jsBean.getPeriod());
        // The session id sent is the current user's token from DggUserHelper.
        param.put("sessionId", DggUserHelper.getInstance().getUserInfo().token);
        param.put("whetherExperience", jsBean.isWhetherExperience());

        ApiHelper.getFinanceApi().queryVoucher(param)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DggCommonObserver<List<FinanceTaxVoucherBean>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtil.showToast(BookPageActivity.this, errorMsg);
                        dismissProgressDialog();
                        multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                        errorPage("加载失败，点击重试");
                    }

                    @Override
                    public void onCallBackFail(BaseData<List<FinanceTaxVoucherBean>> listBaseData) {
                        ToastUtil.showToast(BookPageActivity.this, listBaseData.getMessage());
                        dismissProgressDialog();
                        multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                        errorPage("加载失败，点击重试");
                    }

                    @Override
                    protected void onSuccess(BaseData<List<FinanceTaxVoucherBean>> data) {
                        // A null response, a missing list and an empty list all end on the same
                        // error page with the empty-data text, instead of an empty pager.
                        if (data == null || data.getData() == null || data.getData().isEmpty()) {
                            multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                            errorPage("数据为空");
                            return;
                        }

                        // Each voucher learns its 1-based position and the total, e.g. three
                        // vouchers get index 1, 2 and 3, each with length 3.
                        for (int i = 0; i < data.getData().size(); i++) {
                            FinanceTaxVoucherBean tbean = data.getData().get(i);
                            tbean.setLength(data.getData().size());
                            tbean.setIndex(i+1);
                        }

                        multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                        // A fresh adapter is built on each success, so a retried query replaces
                        // the pages instead of appending to them.
                        adapter = new BookPageAdapter(data.getData());
                        viewPager.setAdapter(adapter);

                    }
                });

    }
}
