/*
 * Base model that holds the attached view and activity and shows or hides a single loading dialog.
 * The dialog is created on first use and reused on later calls.
 */
package net.altenex.fitax.framework.base;

import android.app.Activity;

import io.reactivex.disposables.CompositeDisposable;

import net.altenex.fitax.ui.fitax.common.dialog.LoadingDialog;

/**
 * 基类MODEL
 */
public class BaseModel<V extends BaseView> {

    public V mView;
    public Activity context;

    private CompositeDisposable mCompositeDisposable;


    private LoadingDialog loadingDialog;

    public BaseModel() {

    }

    /**
     * Model层进行视图与数据的绑定
     *
     * @param view 视图
     */
    @SuppressWarnings("unchecked")
    public void onAttachedView(BaseView view, Activity context) {
        this.context = context;
        this.mView = (V) view;
    }

    /**
     * 释放资源
     */
    void onDetached() {
        // Only the view is cleared; callbacks check mView for null and drop results that arrive
        // after this.
        mView = null;
    }

    public void showProgressDialog() {
        showProgressDialog(true);
    }

    public void showProgressDialog(boolean cancelable) {

        // The dialog is built with context, so onAttachedView must run before the first show.
        if (loadingDialog == null)
            loadingDialog = new LoadingDialog(context);
        if (!loadingDialog.isShowing()) {
            // The dialog is not shown while the activity is finishing, because its window is being
            // torn down.
            if (!context.isFinishing())
                loadingDialog.show();
        }
    }

    public void dismissProgressDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

}
