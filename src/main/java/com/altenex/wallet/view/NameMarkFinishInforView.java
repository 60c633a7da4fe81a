/*
 * MVP view contract that receives real-name verification info wrapped in BaseData, or an error
 * message in its place.
 */
package com.altenex.wallet.view;

import com.altenex.library.bean.BaseData;
import com.altenex.wallet.bean.NameMarkFinishInforBean;

import net.altenex.framework.base.mvp.BaseView;

public interface NameMarkFinishInforView extends BaseView{

    void realNameAuthenticationInfoOnSuccess(BaseData<NameMarkFinishInforBean> baseData);

    void realNameAuthenticationInfoOnError(String errorMessage);
}
