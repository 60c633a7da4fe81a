/*
 * Holds the view a presenter drives. attachView stores it, and getView returns it even after
 * detachView has set the detach flag.
 */
package net.altenex.fitax.ui.fitax.base;

public abstract class BasePresenter<V extends BaseView> {

    private V mView;


	private boolean detach = false;

    public V getView() {
        if (detach) return mView;
        return mView;
    }

    public void attachView(V v) {
        mView = v;
    }

    public void detachView (){
        detach = true;
    }
}
