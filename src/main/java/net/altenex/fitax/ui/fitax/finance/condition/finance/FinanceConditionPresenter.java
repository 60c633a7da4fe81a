/*
 * Fills the two lists on one finance-condition page. Score details come from a FinanceResp passed
 * in the arguments, and one recommended expert comes from a network request. The fragment must
 * call getScoreDetailsAdapter and getExpertAdapter before init, because init writes into the item
 * lists those getters create. The int "type" argument picks both things at once: non-zero reads
 * taxationVO and zero reads financeVO, and the same value is the index into the returned expert
 * list. When a list ends up empty, init calls showEmpty or showExpertEmpty on the view.
 */
package net.altenex.fitax.ui.fitax.finance.condition.finance;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import io.reactivex.Observable;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import net.altenex.fitax.ui.fitax.base.BaseResponse;
import net.altenex.fitax.ui.fitax.common.subscriber.DefaultNetworkSubscriber;
import net.altenex.fitax.ui.fitax.data.api.RecommendCounselorsListApi;
import net.altenex.fitax.ui.fitax.data.resp.ConsultantExpertItem;
import net.altenex.fitax.ui.fitax.data.resp.FinanceResp;
import net.altenex.fitax.ui.fitax.finance.condition.finance.vb.ExpertViewBinder;
import net.altenex.fitax.ui.fitax.finance.condition.finance.vb.ScoreDetailsViewBinder;
import net.altenex.fitax.ui.fitax.util.NetWorkUtil;

class FinanceConditionPresenter extends FinanceConditionContract.Presenter {

    /**
     * Backing list of mScoreDetailsAdapter; the adapter draws whatever this list holds, so every
     * change needs a notify call to show up.
     */
    private Items mScoreDetailsItems;
    private MultiTypeAdapter mScoreDetailsAdapter;

    /**
     * Backing list of mExpertAdapter, filled only from the network response in init.
     */
    private Items mExpertItems;
    private MultiTypeAdapter mExpertAdapter;
    private FinanceResp financeResp;
    /**
     * Stays 0 when init gets null arguments, so the finance section and the expert at index 0 are
     * used.
     */
    private int type;

    @Override
    public RecyclerView.Adapter getScoreDetailsAdapter() {
        // Created once and reused, so repeated calls return the same adapter over the same item
        // list.
        if (mScoreDetailsAdapter == null) {
            mScoreDetailsItems = new Items();
            mScoreDetailsAdapter = new MultiTypeAdapter(mScoreDetailsItems);
            mScoreDetailsAdapter.register(FinanceResp.ScoreItems.class, new ScoreDetailsViewBinder());
        }
        return mScoreDetailsAdapter;
    }


    @Override
    public RecyclerView.Adapter getExpertAdapter() {
        if (mExpertAdapter == null) {
            mExpertItems = new Items();
            mExpertAdapter = new MultiTypeAdapter(mExpertItems);
            mExpertAdapter.register(ConsultantExpertItem.ListBean.class, new ExpertViewBinder());
        }
        return mExpertAdapter;
    }

    @Override
    public void init(Bundle arguments) {
        // With null arguments the score list is left as it is and no empty state is shown, but the
        // expert request below still runs.
        if (arguments!=null){
            // Bundle.get returns null for a missing key; a null financeResp adds nothing and leads
            // to the empty state below.
            financeResp= (FinanceResp) arguments.get("financeResp");
            type = arguments.getInt("type");
            // Cleared before refilling, so calling init again does not stack a second copy of the
            // score items.
            mScoreDetailsItems.clear();

            // Any non-zero type selects the tax section, not only 1.
            if (type!=0){
                //涉税
                if (financeResp !=null&& financeResp.taxationVO!=null){
                    mScoreDetailsItems.addAll(financeResp.taxationVO.scoreItems);
                }
            }else {
                if (financeResp !=null&& financeResp.financeVO!=null){
                    mScoreDetailsItems.addAll(financeResp.financeVO.scoreItems);
                }
            }

            // An empty result shows the placeholder image and text instead of refreshing the
            // adapter.
            if (mScoreDetailsItems.size()==0){
                getView().showEmpty();
            }else {
                mScoreDetailsAdapter.notifyDataSetChanged();
            }

        }

        // Without a connection no request is made, and the expert list stays blank without the
        // empty placeholder.
        if (NetWorkUtil.isNetConnected(getView().fetchContext())){

            RecommendCounselorsListApi api = new RecommendCounselorsListApi();
            Observable<BaseResponse<ConsultantExpertItem>> baseResponseObservable = api.recommendCounselorsList();
            baseResponseObservable.compose(getView().bindLifecycleAndThread())
                    .subscribe(new DefaultNetworkSubscriber<BaseResponse<ConsultantExpertItem>>() {
                        @Override
                        public void onNext(BaseResponse<ConsultantExpertItem> itemBaseResponse) {
                            // A failed response or null data leaves the expert list unchanged and
                            // shows nothing.
                            if (itemBaseResponse.isSuccess()&&itemBaseResponse.getData()!=null){
                                List<ConsultantExpertItem.ListBean> list = itemBaseResponse.getData().getList();
                                // Only the entry at index type is shown. With type 1 and a list of
                                // two, the second expert is added; with a list of one, the next
                                // branch runs.
                                if (list!=null&&list.size()>type){
                                    mExpertItems.add(list.get(type));
                                    mExpertAdapter.notifyDataSetChanged();
                                }else if (list!=null){
                                    getView().showExpertEmpty();
                                }
                            }
                        }
                    });
        }

    }
}
