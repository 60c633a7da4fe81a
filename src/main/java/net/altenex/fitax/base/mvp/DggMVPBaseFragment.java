package net.altenex.fitax.base.mvp;

import android.os.Bundle;

import net.altenex.fitax.base.BaseDggFragment;
import net.altenex.framework.base.mvp.BasePresenterImpl;
import net.altenex.framework.base.mvp.BaseView;

/**
 * Fragment with a presenter, the class given as type argument {@code T}. The presenter is created
 * and attached in onCreate, before the views are set up, and detached in onDestroy.
 *
 * @param <V> view interface the fragment implements
 * @param <T> presenter of the fragment
 */
public abstract class DggMVPBaseFragment<V extends BaseView, T extends BasePresenterImpl<V>> extends BaseDggFragment implements BaseView {

    protected T mPresenter;

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        // onCreate precedes onCreateView, so initView and initData see the presenter. Index 1
        // selects T.
        mPresenter = PresenterFactory.create(getClass(), DggMVPBaseFragment.class, 1);
        if (mPresenter != null) {
            mPresenter.attachView((V) this);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // The presenter outlives the fragment's views: it is kept across onDestroyView and
        // detached only when the fragment itself goes.
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
