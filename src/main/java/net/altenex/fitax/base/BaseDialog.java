package net.altenex.fitax.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;

import net.altenex.fitax.base.mvp.PresenterFactory;
import net.altenex.framework.base.mvp.BasePresenterImpl;
import net.altenex.framework.base.mvp.BaseView;

/**
 * Bottom dialog with a presenter (type argument {@code T}, created and attached on construction).
 * The layout ({@link #getLayoutId()}) is built on the first {@link #show()}, so setters called
 * between construction and show are seen by {@link #initView()}. The dialog fills the screen width
 * on a transparent background; the layout draws its own panel.
 *
 * @param <V> view interface the dialog implements
 * @param <T> presenter of the dialog
 */
public abstract class BaseDialog<V extends BaseView, T extends BasePresenterImpl<V>> implements BaseView {

    protected Context mContext;

    protected T mPresenter;

    /**
     * Inflated layout, null until the first show.
     */
    protected View mRootView;

    private Dialog mDialog;

    @SuppressWarnings("unchecked")
    public BaseDialog(Context context) {
        this.mContext = context;
        // Index 1 selects the presenter type argument T of BaseDialog<V, T>.
        mPresenter = PresenterFactory.create(getClass(), BaseDialog.class, 1);
        if (mPresenter != null) {
            // Attached in the constructor, so the presenter may call back before the first show,
            // while the bound views are still null.
            mPresenter.attachView((V) this);
        }
    }

    /**
     * 布局id
     */
    public abstract int getLayoutId();

    /**
     * Sets up the views on the first show; bound views are ready.
     */
    protected void initView() {
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    public void show() {
        // Built only once. Later shows reuse the same dialog and views, so initView runs only on
        // the first show.
        if (mDialog == null) {
            mDialog = new Dialog(mContext);
            // A window feature has to be requested before setContentView.
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // With a null parent the root's layout params are dropped; the window size set below
            // decides the width.
            mRootView = LayoutInflater.from(mContext).inflate(getLayoutId(), null);
            mDialog.setContentView(mRootView);
            Window window = mDialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setGravity(Gravity.BOTTOM);
            }
            ButterKnife.bind(this, mRootView);
            initView();
        }
        mDialog.show();
    }

    /**
     * Closes the dialog for good: the presenter is detached, so late answers are dropped.
     */
    public void dismiss() {
        // A later show() displays the same dialog again, but the presenter stays detached.
        if (mDialog != null) {
            mDialog.dismiss();
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
