package com.altenex.wallet.base;

import com.altenex.library.bean.BaseData;
import com.altenex.library.interceptor.Transformer;
import com.altenex.library.observer.DataObserver;
import com.altenex.wallet.bean.ImageUpBean;
import com.altenex.wallet.net.ApiHelper;

import java.io.File;
import java.util.HashMap;

import net.altenex.framework.base.mvp.BasePresenterImpl;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Base presenter of pages that upload images; a subclass supplies the concrete view type.
 */
public abstract class ImageUpDataPresenter<V extends ImageUpDataView> extends BasePresenterImpl<V> {

    /**
     * Uploads the image at path. Every outcome ends with onUpImageComplete followed by the result,
     * both tagged with type on success.
     *
     * @param path local file
     * @param type caller's tag, handed back to onUpImageSuc
     */
    public void onUpDataImage(String path, String type) {
        // Without a view nothing would receive the result, so nothing is uploaded.
        if (getView() == null) {
            return;
        }
        getView().onUpImageLoading();
        // The file is read when the request is written, not here, so a missing path fails only
        // once the request is sent.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), new File(path));
        // The part is named "file", and the full local path is sent as its file name.
        MultipartBody.Part file = MultipartBody.Part.createFormData("file", path, requestFile);
        HashMap<String, String> map = new HashMap<>();
        map.put("bucketName", "dggtechtest");

        ApiHelper.geImageApi().upload(map, file)
                .compose(Transformer.<BaseData<ImageUpBean>>switchSchedulers())
                .subscribe(new DataObserver<ImageUpBean>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // The page may be gone when the answer arrives; the result is then
                        // dropped.
                        if (getView() == null) {
                            return;
                        }
                        // Complete comes first in every branch, as the view interface promises.
                        getView().onUpImageComplete();
                        getView().onUpImageFail(errorMsg);
                    }

                    @Override
                    protected void onSuccess(BaseData<ImageUpBean> data) {
                        if (getView() == null) {
                            return;
                        }
                        getView().onUpImageComplete();
                        // type is captured from this call, so parallel uploads report under their
                        // own tags.
                        getView().onUpImageSuc(data.getData(), type);
                    }

                    @Override
                    public void onCallBackFail(BaseData<ImageUpBean> data) {
                        if (getView() == null) {
                            return;
                        }
                        // A rejected upload ends like a failed one, so the page can leave its
                        // loading state.
                        getView().onUpImageComplete();
                        getView().onUpImageFail(data.getMsg());
                    }
                });
    }
}
