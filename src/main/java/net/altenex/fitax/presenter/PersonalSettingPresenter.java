/*
 * Logs the current user out through the logout API, bracketing the request with onLoadingLoginOut
 * and onCompleteLoginOut on a PersonalSettingView. Transport errors, server-reported failures and
 * success each have their own view callback, and each is skipped when the view has been detached.
 */
package net.altenex.fitax.presenter;

import com.altenex.library.bean.BaseData;
import com.altenex.library.interceptor.Transformer;

import net.altenex.framework.base.mvp.BasePresenterImpl;
import net.altenex.fitax.net.ApiHelper;
import net.altenex.fitax.net.DggCommonObserver;
import net.altenex.fitax.view.PersonalSettingView;

public class PersonalSettingPresenter extends BasePresenterImpl<PersonalSettingView>{

    public void loginOut() {
        // getView() is used here without a null check, so loginOut expects an attached view.
        getView().onLoadingLoginOut();
       ApiHelper.getLoginOutApi().loginOut()
               .compose(Transformer.<BaseData<String>>switchSchedulers())
               .subscribe(new DggCommonObserver<String>() {
                   @Override
                   protected void onError(String errorMsg) {
                       if (getView() == null) {
                           return;
                       }
                       getView().onLoginOutFail(errorMsg);
                   }

                   @Override
                   protected void onSuccess(BaseData<String> data) {
                       if (getView() == null) {
                           return;
                       }
                       // The whole envelope is passed on without checking its code.
                       getView().onLoginOutSuc(data);
                   }

                   @Override
                   public void onComplete() {
                       super.onComplete();
                       if (getView() == null) {
                           return;
                       }
                       getView().onCompleteLoginOut();
                   }

                   @Override
                   public void onCallBackFail(BaseData<String> data) {
                       if (getView()==null){
                           return;
                       }
                       // Only the message text of a server-reported failure reaches the view, not
                       // the envelope.
                       getView().loginBackFail(data.getMessage());
                   }
               });
    }

    /**
     * Adds nothing beyond the base class's detach behaviour.
     */
    @Override
    public void detachView() {
        super.detachView();
    }
}
