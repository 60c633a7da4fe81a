/*
 * Presenter base that keeps its view behind a WeakReference set by attachView and cleared by
 * detachView; getView returns null before attachView or after detachView.
 */
package net.altenex.framework.base.mvp;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * Description : Presenter base
 */
public abstract class BasePresenter<V extends BaseView> {
    private V mView;
    protected Reference<V> viewRef;

    public void attachView(V view) {
        viewRef = new WeakReference<>(view);
        mView = viewRef.get();
    }

    protected V getView() {
        if (viewRef != null) {
            return viewRef.get();
        }
        return null;
    }

    /**
     * Repeated calls do no harm, because the null check skips the clear once viewRef is already
     * null.
     */
    public void detachView() {
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
        mView = null;
    }

}
