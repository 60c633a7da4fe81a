/*
 * Three request outcomes, each with a success and failure pair: iBoss id binding, logout returning
 * BaseData of String, and a check that an account exists.
 */
package net.altenex.fitax.view;

import com.altenex.library.bean.BaseData;

import net.altenex.fitax.framework.base.BaseView;

public interface IBossBindNumberView extends BaseView {
    void iBossIdBindSuccess(String msg);
    void iBossIdBindFailure(String err);


    void onLoginOutSuccess(BaseData<String> msg);

    void onLoginOutFailure(String err);



    void verifyThatTheAccountExistsSuccess(String msg);

    void verifyThatTheAccountExistsFailure(String err);
}
