/*
 * Loads a consultant's detail through AccountDetailModel and turns the result into view state
 * calls and two adapters. The constructor sets up a MultiTypeAdapter that renders certificate
 * entries from a shared items list. getConsultantExpertData appends those entries to items,
 * replaces the label list when the response carries labels, and then hands the data to the view.
 * getTagAdapter wraps whatever list strings refers to at the moment it is called, so it shows the
 * loaded labels only if it is called after a successful load.
 */
package net.altenex.fitax.ui.fitax.finance.consultantexpert;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import net.altenex.fitax.R;
import net.altenex.fitax.ui.fitax.base.BaseResponse;
import net.altenex.fitax.ui.fitax.common.progress.ExceptionHandle;
import net.altenex.fitax.ui.fitax.common.progress.ObserverResponseListener;
import net.altenex.fitax.ui.fitax.finance.consultantexpert.entity.AccountDetailModel;
import net.altenex.fitax.ui.fitax.finance.consultantexpert.entity.FinancialAdviserBean;
import net.altenex.fitax.ui.fitax.finance.consultantexpert.vb.CertiricateItemViewBinder;
import net.altenex.fitax.ui.fitax.util.NetWorkUtil;
import net.altenex.fitax.widgets.flowlayout.FlowLayout;
import net.altenex.fitax.widgets.flowlayout.TagAdapter;
import net.altenex.fitax.widgets.flowlayout.TagFlowLayout;

public class ConsultantExpertPresenter extends ConsultantExpertContract.presenter {


    private Context mContext;
    private AccountDetailModel accountDetailModel;
    /**
     * Label list for the tag adapter; it starts empty and a successful load with at least one
     * label replaces it with the response's own list.
     */
    private List<String> strings;
    private LayoutInflater mInflater;
    private TextView mTag;
    private MultiTypeAdapter mAdapter;
    /**
     * Backing list of mAdapter; each successful load appends to it, so entries from earlier loads
     * stay in the list.
     */
    private Items items;

    private TagAdapter<String> tagAdapter;

    public ConsultantExpertPresenter(Context context) {
        this.mContext = context;
        accountDetailModel = new AccountDetailModel();
        strings = new ArrayList<>();
        mInflater = LayoutInflater.from(context);
        mAdapter = new MultiTypeAdapter();
        items = new Items();
        // Certificate entries are the only type registered here, matching the only type this
        // presenter ever adds to items.
        mAdapter.register(FinancialAdviserBean.CertificateIdsBean.class, new CertiricateItemViewBinder());
    }

    @Override
    public void getConsultantExpertData(String consultantId, boolean
            showProgress, boolean bindLifecycle) {
        //检查网络连接情况
        if (NetWorkUtil.isNetConnected(mContext)) {
            // Without an attached view no request is sent and nothing is shown.
            if (getView() != null) {
                //调用接口
                accountDetailModel.accountDetail(mContext, consultantId, showProgress, bindLifecycle, getView().bindLifecycle(), new ObserverResponseListener<BaseResponse<FinancialAdviserBean>>() {
                    @Override
                    public void onNext(BaseResponse<FinancialAdviserBean> response) {
                        if (response.isSuccess()) {
                            //获取数据成功
                            getView().showNormal();

                            if (response.getData() != null) {
                                FinancialAdviserBean data = response.getData();
                                if (data.getCertificateIds() != null) {
                                    List<FinancialAdviserBean.CertificateIdsBean> list = data.getCertificateIds();
                                    items.addAll(list);
                                    mAdapter.setItems(items);
                                    mAdapter.notifyDataSetChanged();
                                }
                                // Labels are taken only when the list is non-null and non-empty;
                                // otherwise strings keeps its previous list.
                                if (data.getLabels() != null && data.getLabels().size() > 0) {
                                    //给Strings赋值
                                    strings = data.getLabels();
                                }
                                getView().onSuccess(data);
                            } else {
                                //没有数据
                                if (response.getCode() == BaseResponse.CODE_NO_DATA) {
                                    getView().showEmpty(response.getMsg());
                                } else {
                                    getView().showError();
                                }
                            }

                        } else {
                            // An unsuccessful response is shown as empty with its message, not as
                            // an error.
                            getView().showEmpty(response.getMsg());
                        }


                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        getView().showError();
                    }


                });

            }
        } else {
            // With no connection no request is made; the view shows the no-network state plus a
            // toast.
            getView().showNoNetwork();
            getView().showToast(R.string.no_network);
        }


    }


    @Override
    public TagAdapter<String> getTagAdapter(TagFlowLayout tagFlowLayout) {
        tagAdapter = new TagAdapter<String>(strings) {
            @Override
            public View getView(FlowLayout parent, int position, String label) {
                // Inflated against the flow layout so its layout params apply, but not attached to
                // it; mTag is overwritten on every call.
                mTag = (TextView) mInflater.inflate(R.layout.tag_consultant_expert_item_layout,
                        tagFlowLayout, false);
                mTag.setText(label);
                return mTag;
            }
        };
        return tagAdapter;
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        return mAdapter;
    }
}
