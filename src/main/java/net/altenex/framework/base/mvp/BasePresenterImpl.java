package net.altenex.framework.base.mvp;

/**
 * Description : Presenter 封装
 */
public  class BasePresenterImpl<V extends BaseView> extends BasePresenter<V> {

}
