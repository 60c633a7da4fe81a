/*
 * Uploads one local image file as a multipart request and reports progress and outcome to a view
 * implementing ImageUpDataView. Subclasses reuse the upload by extending this abstract presenter
 * with their own view type. The view's loading state opens before the request. Each result
 * callback closes it with onUpImageComplete before making the success or failure call.
 */
package net.altenex.fitax.presenter;

import com.altenex.library.bean.BaseData;
import com.altenex.library.interceptor.Transformer;

import java.io.File;
import java.util.HashMap;

import net.altenex.framework.base.mvp.BasePresenterImpl;
import net.altenex.fitax.bean.ImageUpBean;
import net.altenex.fitax.net.ApiHelper;
import net.altenex.fitax.net.DggCommonObserver;
import net.altenex.fitax.view.ImageUpDataView;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public abstract class ImageUpDataPresenter<V extends ImageUpDataView> extends BasePresenterImpl<V> {

    public void onUpDataImage(String path) {
        // The loading callback fires synchronously, before the file body and request are built.
        getView().onUpImageLoading();
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), new File(path));
        // The form field is named file, and the full path string is sent as the part's file name.
        MultipartBody.Part file =  MultipartBody.Part.createFormData("file", path, requestFile);
        HashMap<String, String> map = new HashMap<>();
        // The bucketName value is fixed here and is not supplied by callers.
        map.put("bucketName", "dggtechtest");

        ApiHelper.geImageApi().upload(map, file)
                .compose(Transformer.<BaseData<ImageUpBean>>switchSchedulers())
                .subscribe(new DggCommonObserver<ImageUpBean>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (getView()==null){
                            return;
                        }
                        // onUpImageComplete comes first, so the loading state ends before the
                        // failure message reaches the view.
                        getView().onUpImageComplete();
                        getView().onUpImageFail(errorMsg);
                    }

                    @Override
                    protected void onSuccess(BaseData<ImageUpBean> imageUpBeanBaseData) {
                        if (getView()==null){
                            return;
                        }
                        getView().onUpImageComplete();
                        getView().onUpImageSuc(imageUpBeanBaseData.getData());
                    }

                    // A rejected upload ends the view's loading state and reports the server's
                    // message, like onError.
                    @Override
                    public void onCallBackFail(BaseData<ImageUpBean> data) {
                        if (getView()==null){
                            return;
                        }
                        getView().onUpImageComplete();
                        getView().onUpImageFail(data.getMessage());
                    }
                });
    }
}
