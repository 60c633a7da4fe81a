/*
 * Image upload callbacks: an ImageUpBean result, an error message, and loading and completion
 * hooks.
 */
package net.altenex.fitax.view;

import net.altenex.framework.base.mvp.BaseView;
import net.altenex.fitax.bean.ImageUpBean;

public interface ImageUpDataView extends BaseView {
    void onUpImageSuc(ImageUpBean data);

    void onUpImageFail(String err);

    void onUpImageLoading();

    void onUpImageComplete();

}
