/*
 * Abstract presenter that adds nothing to BasePresenterImpl and only limits its view type to
 * DomainNameView.
 */
package net.altenex.fitax.presenter;

import net.altenex.framework.base.mvp.BasePresenterImpl;
import net.altenex.fitax.view.DomainNameView;

public abstract class DomainNamePresenter<V extends DomainNameView> extends BasePresenterImpl<V> {
}
