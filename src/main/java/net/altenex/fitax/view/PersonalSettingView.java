/*
 * Logout callbacks: loading and completion hooks, the BaseData result on success, and two failure
 * paths taking messages.
 */
package net.altenex.fitax.view;

import com.altenex.library.bean.BaseData;

import net.altenex.framework.base.mvp.BaseView;

public interface PersonalSettingView extends BaseView {

    void onLoadingLoginOut();

    void onCompleteLoginOut();

    void onLoginOutSuc(BaseData<String> msg);

    void loginBackFail(String msg);

    void onLoginOutFail(String msg);
}
