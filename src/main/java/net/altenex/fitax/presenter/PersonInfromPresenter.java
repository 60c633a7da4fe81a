/*
 * Submits profile edits, an optional avatar URL plus nickname and sex, to the person API and
 * reports progress on a PersonInfromView through its own loading, success, failure and completion
 * callbacks. The class extends ImageUpDataPresenter typed on that view, and every callback drops
 * its result when no view is attached.
 */
package net.altenex.fitax.presenter;

import android.text.TextUtils;

import com.altenex.library.bean.BaseData;
import com.altenex.library.interceptor.Transformer;

import java.util.HashMap;

import net.altenex.fitax.net.ApiHelper;
import net.altenex.fitax.net.DggCommonObserver;
import net.altenex.fitax.view.PersonInfromView;

public class PersonInfromPresenter extends ImageUpDataPresenter<PersonInfromView> {

    public void upUserData(String imgUrl, String name, String sex) {
        getView().onUpInfromLoading();
        HashMap<String, String> map = new HashMap<>();
        // TextUtils.isEmpty is true for null or empty, so in that case the headFileUrl key is left
        // out of the request altogether; nickName and userSex are put unconditionally, even when
        // null.
        if (!TextUtils.isEmpty(imgUrl)) {
            map.put("headFileUrl", imgUrl);
        }
        map.put("nickName", name);
        map.put("userSex", sex);
        ApiHelper.getPersonApi().updateUserInfo(map)
                .compose(Transformer.<BaseData<String>>switchSchedulers())
                .subscribe(new DggCommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (getView() == null) {
                            return;
                        }
                        getView().onUpInfromFail(errorMsg);
                    }

                    // The raw envelope is handed over without a code check, so the view decides
                    // what counts as success.
                    @Override
                    protected void onSuccess(BaseData baseData) {
                        if (getView() == null) {
                            return;
                        }
                        getView().onUpInfromSuc(baseData);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if (getView() == null) {
                            return;
                        }
                        getView().onUpInfromComplete();
                    }

                    @Override
                    public void onCallBackFail(BaseData<String> data) {
                        if (getView() == null) {
                            return;
                        }
                        getView().onUpInfromFailed(data);
                    }
                });
    }
}
