/*
 * Declares what a view offers its presenter: showing and hiding loading, toasts by text or
 * resource id, and its context, intent, layout id and application. It can also finish its activity
 * and give Rx transformers that bind a stream to its lifecycle, optionally with thread scheduling
 * and a loading display.
 */
package net.altenex.fitax.ui.fitax.base;

import android.content.Context;
import android.content.Intent;

import io.reactivex.ObservableTransformer;

import net.altenex.fitax.DggApplication;

public interface BaseView {
    void init();

    /**
     * 隐藏加载动画
     */
    void dismissLoading();

    /**
     * 生命周期绑定
     *
     * @return
     */
    <T> ObservableTransformer<T, T> bindLifecycle();

    /**
     * 展示动画，生命周期绑定，IO调度
     *
     * @return
     */
    <T> ObservableTransformer<T, T> bindLifecycleAndThreadWithLoading();

    /**
     * 生命周期绑定，IO调度
     *
     * @return
     */
    <T> ObservableTransformer<T, T> bindLifecycleAndThread();


    /**
     * 拿上下文
     *
     * @return
     */
    Context fetchContext();

    /**
     * 拿intent
     *
     * @return
     */
    Intent fetchIntent();

    void finishActivity();

    DggApplication getApp();

    int getLayoutId();

    void showLoading();

    void showToast(String msg);

    void showToast(int resId);
}
