/*
 * Requests one page of goods for a category, 15 items per page, with the loading dialog shown
 * during the call. The list is passed to the attached view, and any failure is reported through
 * onGoodListFailure.
 */
package net.altenex.fitax.framework.model;

import com.altenex.library.bean.BaseData;
import com.altenex.library.interceptor.Transformer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.altenex.fitax.bean.RecommendationServiceBean;
import net.altenex.fitax.framework.base.BaseModel;
import net.altenex.fitax.net.ApiHelper;
import net.altenex.fitax.net.DggCommonObserver;
import net.altenex.fitax.uitls.StringUtil;
import net.altenex.fitax.view.ClassifyGoodsListView;

public class ClassifyGoodsListModel extends BaseModel<ClassifyGoodsListView> {

    public void getGoodListData(int page, int cateCodeId) {
        // The dialog is shown before the request, and each callback below dismisses it.
        showProgressDialog();
        Map<String, String> map = new HashMap<>();
        // Every value is sent as a string. For example, page 2 and cateCodeId 105 give page "2",
        // limit "15" and cateId "105".
        map.put("page", StringUtil.buildString(page));
        map.put("limit", StringUtil.buildString(15));
        map.put("cateId", StringUtil.buildString(cateCodeId));
        ApiHelper.getHomeApi().getClassifyGoodsList(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DggCommonObserver<List<RecommendationServiceBean>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        dismissProgressDialog();
                        // mView is null after the model is detached, so a reply that arrives after
                        // the fragment is destroyed is ignored.
                        if (mView != null) {
                            mView.onGoodListFailure();
                        }
                    }

                    @Override
                    protected void onSuccess(BaseData<List<RecommendationServiceBean>> listBaseData) {
                        dismissProgressDialog();
                        if (mView != null) {
                            mView.onGoodListSuccess(listBaseData.getData());
                        }
                    }

                    @Override
                    public void onComplete() {
                        // The dialog is also dismissed here, so it closes however the stream ends.
                        dismissProgressDialog();
                    }

                    @Override
                    public void onCallBackFail(BaseData<List<RecommendationServiceBean>> data) {
                        // A failure reported by the server is handled the same way as an error:
                        // the view gets onGoodListFailure with no message.
                        dismissProgressDialog();
                        if (mView != null) {
                            mView.onGoodListFailure();
                        }
                    }
                });
    }

}
