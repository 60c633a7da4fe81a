/*
 * Callbacks for a login by account and password followed by user lookups. The login failure passes
 * both a message and the raw BaseData response; user info success also carries a phone string, and
 * XDY user id success carries a user info string beside the response.
 */
package net.altenex.fitax.view;

import com.altenex.library.bean.BaseData;

import net.altenex.framework.base.mvp.BaseView;
import net.altenex.fitax.net.beans.GetUserInfo;
import net.altenex.fitax.net.beans.GetXDYUserId;
import net.altenex.fitax.net.beans.LoginBean;

public interface CountAndPassWordLoginView extends BaseView {
    void loginByCountAndPassWordSuccess(BaseData<LoginBean> data);

    void loginByCountAndPassWordFailure(String msg,BaseData<LoginBean> data);

    void getUserInfoSuccess(GetUserInfo userInfo,String phone);

    void getUserInfoFailure(String msg);

    void getXDYUserIdSuccess(BaseData<GetXDYUserId> userId,String userInfo);

    void getXDYUserIdFailure(String msg);
}
