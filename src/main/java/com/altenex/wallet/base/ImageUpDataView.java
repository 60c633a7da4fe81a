package com.altenex.wallet.base;

import com.altenex.wallet.bean.ImageUpBean;

import net.altenex.framework.base.mvp.BaseView;

/**
 * View of a page uploading images through {@link ImageUpDataPresenter}. Each upload is tagged with
 * the type its caller gave, so a page can chain several uploads (e.g. both sides of an ID card).
 */
public interface ImageUpDataView extends BaseView {

    /**
     * The image of the given type is stored; data holds its address.
     */
    void onUpImageSuc(ImageUpBean data, String type);

    /**
     * The upload failed or was rejected; errorMsg is the message of the error or of the server's
     * answer.
     */
    void onUpImageFail(String errorMsg);

    /**
     * Called before the request starts, on the caller's thread.
     */
    void onUpImageLoading();

    /**
     * The upload has ended, before its result is reported.
     */
    void onUpImageComplete();
}
