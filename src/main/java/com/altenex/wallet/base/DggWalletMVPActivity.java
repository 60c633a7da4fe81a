package com.altenex.wallet.base;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.altenex.wallet.dialog.LoadDialog;
import com.gyf.immersionbar.ImmersionBar;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import net.altenex.framework.base.mvp.BasePresenterImpl;
import net.altenex.framework.base.mvp.BaseView;

/**
 * Base of the wallet's pages. The presenter is the class given as type argument {@code T}; it is
 * created and attached before the page is set up and detached when the page is destroyed.
 * <p>
 * Creation runs the template hooks in this order: {@link #initBundle()}, content view from
 * {@link #getLayoutResId()}, {@link #initView()}, {@link #initData()}. A page that sets its content
 * view itself (data binding) does so in {@link #getLayoutResId()} and returns -1.
 * <p>
 * Wallet layouts draw their own title bar with a status-bar spacer, so the status bar is
 * transparent with dark text over the page.
 *
 * @param <V> view interface the page implements
 * @param <T> presenter of the page
 */
public abstract class DggWalletMVPActivity<V extends BaseView, T extends BasePresenterImpl<V>> extends AppCompatActivity implements BaseView {

    /**
     * Null when createPresenter cannot build one; every use checks for null.
     */
    protected T mPresenter;

    private LoadDialog loadDialog;

    /**
     * 页面布局; a value of 0 or less sets no content view (the page has set it itself).
     */
    protected abstract int getLayoutResId();

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created and attached before initBundle, so every hook can use the presenter.
        mPresenter = createPresenter();
        if (mPresenter != null) {
            // Unchecked: the page is taken to implement V.
            mPresenter.attachView((V) this);
        }
        initBundle();
        int layoutResId = getLayoutResId();
        // -1 and 0 both skip setContentView, since the page has set its content itself.
        if (layoutResId > 0) {
            setContentView(layoutResId);
        }
        // Runs after the content view is set and before initView.
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        initView();
        initData();
    }

    /**
     * Instantiates the presenter type argument given by the page's class; null when the page
     * leaves it open (raw or generic subclass).
     */
    @SuppressWarnings("unchecked")
    private T createPresenter() {
        Class<?> cls = getClass();
        // Climbs to the direct subclass of this class, because only its generic superclass carries
        // the type arguments. Example: for Page extends DggWalletMVPActivity<PageView,
        // PagePresenter>, cls becomes Page even when the running class extends Page.
        while (cls != null && cls.getSuperclass() != DggWalletMVPActivity.class) {
            cls = cls.getSuperclass();
        }
        if (cls == null) {
            return null;
        }
        Type type = cls.getGenericSuperclass();
        if (!(type instanceof ParameterizedType)) {
            return null;
        }
        // Index 1 is T; index 0 is V.
        Type presenterType = ((ParameterizedType) type).getActualTypeArguments()[1];
        // A type variable or a parameterized presenter type cannot be instantiated, so there is no
        // presenter.
        if (!(presenterType instanceof Class)) {
            return null;
        }
        try {
            // Needs an accessible no-argument constructor. Any other exception the constructor
            // throws reaches onCreate.
            return (T) ((Class<?>) presenterType).newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            return null;
        }
    }

    /**
     * Reads the page's parameters from the intent; runs before the content view is set.
     */
    public void initBundle() {
    }

    /**
     * Sets up the views; the content view is set.
     */
    protected void initView() {
    }

    /**
     * Loads the page's data; runs after {@link #initView()}.
     */
    protected void initData() {
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Shows the loading dialog; nothing happens while it is showing or the page is finishing.
     */
    public void showLoading() {
        if (loadDialog == null) {
            loadDialog = new LoadDialog(this);
        }
        // Showing a dialog on a finishing page can fail because its window is going away.
        if (!loadDialog.isShowing() && !isFinishing()) {
            loadDialog.showLoadDialog();
        }
    }

    public void dismissLoading() {
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismissLoadDialog();
        }
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing would leak the page's window.
        dismissLoading();
        // The presenter is detached only after super.onDestroy. From then on it has no view to
        // report to.
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
