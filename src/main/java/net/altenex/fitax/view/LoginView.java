/*
 * Callbacks for a login flow of five requests: login, SMS code sending, user info, XDY user id and
 * iBoss user center id. Each has a success and failure pair; failures pass only a message, while
 * successes get either the raw BaseData wrapper or the unwrapped bean.
 */
package net.altenex.fitax.view;

import com.altenex.library.bean.BaseData;

import net.altenex.framework.base.mvp.BaseView;
import net.altenex.fitax.net.beans.GetUserInfo;
import net.altenex.fitax.net.beans.GetXDYUserId;
import net.altenex.fitax.net.beans.IBossUserCenterBean;
import net.altenex.fitax.net.beans.LoginBean;
import net.altenex.fitax.net.beans.VerificationCodeBean;

public interface LoginView extends BaseView {
    void  loginSuccess(LoginBean code);
   void loginFailure(String msg);

    void sendSmsSuccess(BaseData<VerificationCodeBean> code);
    void sendSmsFailure(String msg);

    void getUserInfoSuccess(BaseData<GetUserInfo> userInfo,String phone);
    void getUserInfoFailure(String msg);

    void getXDYUserIdSuccess(BaseData<GetXDYUserId> userId,String userInfo);
    void getXDYUserIdFailure(String msg);

    void getIBossUserCenterIdSuccess(IBossUserCenterBean code);
    void getIBossUserCenterIdFailure(String msg);

}
