/*
 * Submits feedback text with the type read from the launching intent and reports the outcome
 * through view toasts. A server success closes the screen, a server failure only shows its
 * message, and having no network skips the request.
 */
package net.altenex.fitax.ui.fitax.finance.affair.feedback;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import net.altenex.fitax.R;
import net.altenex.fitax.ui.fitax.base.BaseResponse;
import net.altenex.fitax.ui.fitax.common.subscriber.DefaultNetworkSubscriber;
import net.altenex.fitax.ui.fitax.data.api.base.DeclareFeedbackApi;
import net.altenex.fitax.ui.fitax.data.resp.DeclareFeedbackResp;
import net.altenex.fitax.ui.fitax.finance.affair.vb.YearMonth;
import net.altenex.fitax.ui.fitax.util.NetWorkUtil;

class FeedbackPresenter extends FeedbackContract.Presenter {
    private Items mItems;
    private MultiTypeAdapter mAdapter;
    private ArrayList<YearMonth> yearMonths;
    private List<Integer> months = new ArrayList<>();
    private String type;

    public FeedbackPresenter() {

    }

    /**
     * 确认按钮
     */
    @Override
    public void confirm(String content) {

        // Checks connectivity first so no request is made offline; in that case only the
        // no-network toast appears.
        if (NetWorkUtil.isNetConnected(getView().fetchContext())) {
            DeclareFeedbackApi api = new DeclareFeedbackApi();

            // type is null unless init ran with a type extra before this call.
            api.commit(content,type)
                    .compose(getView().<BaseResponse<DeclareFeedbackResp>>bindLifecycleAndThreadWithLoading())
                    .subscribe(new DefaultNetworkSubscriber<BaseResponse<DeclareFeedbackResp>>() {
                        @Override
                        public void onNext(BaseResponse<DeclareFeedbackResp> response) {
                            DeclareFeedbackResp  data = response.getData();
                            if (response.isSuccess()) {
                                getView().showToast(response.getMsg());
                                // Only a successful response finishes the activity; on failure the
                                // user stays on the screen and can retry.
                                getView().finishActivity();
                            } else {
                                getView().showToast(response.getMsg());
                            }

                        }

                        @Override
                        public void onError(Throwable t) {
                            // super.onError runs first, then the generic server error toast is
                            // shown.
                            super.onError(t);
                            getView().showToast(R.string.server_error);
                        }
                    });
        } else {
            getView().showToast(R.string.no_network);
        }
    }

    @Override
    public void init(Intent intent) {
        // Stored for confirm; a missing extra leaves it null.
        type = intent.getStringExtra("type");
    }
}
