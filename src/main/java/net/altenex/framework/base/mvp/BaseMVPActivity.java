/*
 * Activity base pairing a view type with a presenter type; it satisfies BaseView by supplying
 * itself as the Context.
 */
package net.altenex.framework.base.mvp;

import android.content.Context;

/**
 * Description : MVP activity base class
 */
public abstract class BaseMVPActivity<V extends BaseView, T extends BasePresenterImpl<V>> extends BaseActivity implements BaseView {

    @Override
    public Context getContext() {
        return this;
    }
}
