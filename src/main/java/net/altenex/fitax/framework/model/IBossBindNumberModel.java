/*
 * Binds a work-number account to the logged-in user in two steps. First,
 * verifyThatTheAccountExists checks the number and password and returns a userId. The caller then
 * passes that userId to bindIBossAndUserId with the same password, which links it to the current
 * user-centre id. loginOut calls the logout API. The first two use CommonObserver and check code
 * 200 themselves; loginOut uses DggCommonObserver.
 */
package net.altenex.fitax.framework.model;

import com.altenex.library.bean.BaseData;
import com.altenex.library.data.userinfo.DggUserHelper;
import com.altenex.library.interceptor.Transformer;
import com.altenex.library.observer.CommonObserver;

import java.util.HashMap;

import net.altenex.fitax.bean.IBossIdIsHas;
import net.altenex.fitax.framework.base.BaseModel;
import net.altenex.fitax.net.ApiHelper;
import net.altenex.fitax.net.DggCommonObserver;
import net.altenex.fitax.view.IBossBindNumberView;

/**
 * iboss绑定账号
 */
public class IBossBindNumberModel extends BaseModel<IBossBindNumberView> {

    public void verifyThatTheAccountExists(String iBossId, String iBossPsw) {

        HashMap<String, String> map = new HashMap<>();
        map.put("identity", iBossId);
        // The identity type tells the server to treat identity as a work number.
        map.put("identityType", "USER_CENTRE_ACCOUNT_TYPE_WORKNO");
        map.put("password", iBossPsw);

        ApiHelper.getPersonApi().verifyThatTheAccountExists(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<BaseData<IBossIdIsHas>>() {

                    @Override
                    protected void onError(String errorMsg) {
                        mView.verifyThatTheAccountExistsFailure(errorMsg);
                    }

                    @Override
                    protected void onSuccess(BaseData<IBossIdIsHas> iBossIdIsHasBaseData) {
                        // Success needs all three conditions: code 200, non-null data, and flag
                        // set. For example, code 200 with flag false reports getMsg() as a
                        // failure.
                        if (iBossIdIsHasBaseData.getCode() == 200 && iBossIdIsHasBaseData.getData() != null && iBossIdIsHasBaseData.getData().isFlag()) {
                            // This userId is the value to pass as the first argument of
                            // bindIBossAndUserId.
                            mView.verifyThatTheAccountExistsSuccess(iBossIdIsHasBaseData.getData().getUserId());
                        } else {
                            mView.verifyThatTheAccountExistsFailure(iBossIdIsHasBaseData.getMsg());
                        }
                    }
                });
    }

    public void bindIBossAndUserId(String userId, String iBossPsw) {
        HashMap<String, String> map = new HashMap<>();
        // mergeId is read from the current user's info when the call is made, so a user must be
        // logged in.
        map.put("mergeId", DggUserHelper.getInstance().getUserInfo().userCenterUserId);
        map.put("password", iBossPsw);
        map.put("userId", userId);

        ApiHelper.getPersonApi().bindIBossAndUserId(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<BaseData<String>>() {

                    @Override
                    protected void onError(String errorMsg) {
                        mView.iBossIdBindFailure(errorMsg);
                    }

                    @Override
                    protected void onSuccess(BaseData<String> baseData) {

                        // Any code other than 200 reports the server message as a bind failure.
                        if (baseData.getCode() == 200) {
                            mView.iBossIdBindSuccess(baseData.getData());
                        } else {
                            mView.iBossIdBindFailure(baseData.getMessage());
                        }
                    }
                });

    }

    public void loginOut() {
        ApiHelper.getLoginOutApi().loginOut()
                .compose(Transformer.switchSchedulers())
                .subscribe(new DggCommonObserver<String>() {

                    @Override
                    protected void onError(String errorMsg) {
                        mView.onLoginOutFailure(errorMsg);
                    }

                    @Override
                    protected void onSuccess(BaseData<String> data) {
                        // The full BaseData is passed to the view on success; any other code is
                        // reported using the server message.
                        if (data.getCode() == 200) {
                            mView.onLoginOutSuccess(data);
                        } else {
                            mView.onLoginOutFailure(data.getMessage());
                        }
                    }

                    @Override
                    public void onCallBackFail(BaseData<String> data) {
                    }
                });
    }


}
