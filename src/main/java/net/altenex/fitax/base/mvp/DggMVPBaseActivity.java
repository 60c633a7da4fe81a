package net.altenex.fitax.base.mvp;

import android.os.Bundle;

import net.altenex.fitax.base.BaseDggActivity;
import net.altenex.framework.base.mvp.BasePresenterImpl;
import net.altenex.framework.base.mvp.BaseView;

/**
 * Page with a title bar and a presenter. The presenter is the class given as type argument
 * {@code T}; it is created and attached to the page before the page's views are set up, so
 * {@code initView()} and {@code initData()} may already use {@link #mPresenter}, and it is
 * detached when the page is destroyed.
 *
 * @param <V> view interface the page implements
 * @param <T> presenter of the page
 */
public abstract class DggMVPBaseActivity<V extends BaseView, T extends BasePresenterImpl<V>> extends BaseDggActivity implements BaseView {

    protected T mPresenter;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        // Built before super.onCreate, because that runs initView and initData, which may use
        // mPresenter. Index 1 selects T.
        mPresenter = PresenterFactory.create(getClass(), DggMVPBaseActivity.class, 1);
        // Null when PresenterFactory cannot build it, e.g. an open or abstract type argument.
        if (mPresenter != null) {
            mPresenter.attachView((V) this);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
