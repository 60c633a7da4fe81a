package net.altenex.fitax.ui.fitax.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import net.altenex.fitax.DggApplication;
import net.altenex.fitax.ui.fitax.common.dialog.LoadingDialog;

/**
 * Base of the fitax screens. onCreate sets the layout of getLayoutId, binds the views, creates
 * the presenter and the view from the two factory methods, attaches them and then calls init.
 * Requests composed with the bindLifecycle transformers end when the screen is destroyed.
 *
 * @param <V> the screen's view contract
 * @param <P> the screen's presenter; createPresenter may return null for a screen without one
 */
public abstract class BaseActivity<V extends BaseView, P extends BasePresenter<V>> extends AppCompatActivity implements BaseView {

    private P presenter;
    private Unbinder unbinder;
    private LoadingDialog loadingDialog;
    /**
     * Requests started with the loading transformer and not ended yet; the dialog closes at 0.
     */
    private int loadingRequests;
    /**
     * Emits once in onDestroy. A behavior subject, so a request subscribed after that ends at
     * once.
     */
    private final BehaviorSubject<Object> destroyed = BehaviorSubject.create();

    public abstract P createPresenter();

    public abstract V createView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getLayoutId may request window features, so it runs before the content view is set.
        setContentView(getLayoutId());
        // Binding needs the views of the layout that was just set.
        unbinder = ButterKnife.bind(this);
        initTitleBar();
        presenter = createPresenter();
        V view = createView();
        // A screen whose presenter or view is null gets no attachment at all.
        if (presenter != null && view != null) {
            presenter.attachView(view);
        }
        // Runs after attachment, so init can already use the presenter.
        init();
    }

    /**
     * Id of the title bar that is laid out under the status bar, or 0 for a screen that keeps the
     * system status bar as it is.
     */
    protected int getTitleBarId() {
        return 0;
    }

    /**
     * With a title bar id, the status bar becomes transparent with dark text and the title bar is
     * padded by the status bar height.
     */
    private void initTitleBar() {
        int titleBarId = getTitleBarId();
        if (titleBarId == 0) return;
        View titleBar = findViewById(titleBarId);
        // Without an id, or with an id not found in this layout, the system status bar is left as
        // it is.
        if (titleBar == null) return;
        ImmersionBar.with(this).titleBar(titleBar).statusBarDarkFont(true).init();
    }

    public P getPresenter() {
        return presenter;
    }

    @Override
    protected void onDestroy() {
        // Emitted first, so takeUntil ends every bound request before the presenter detaches and
        // the views unbind.
        destroyed.onNext(Boolean.TRUE);
        if (presenter != null) {
            presenter.detachView();
        }
        // The count is set back to 0 so the dialog closes here whatever requests still count.
        loadingRequests = 0;
        dismissLoading();
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return upstream -> upstream.takeUntil(destroyed);
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycleAndThread() {
        // takeUntil comes after observeOn, so after destroy no value reaches the screen, even one
        // already queued on the main thread.
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(destroyed);
    }

    /**
     * The dialog opens when the request is subscribed, which callers do on the main thread, and
     * closes when the last such request ends, fails or is disposed.
     */
    @Override
    public <T> ObservableTransformer<T, T> bindLifecycleAndThreadWithLoading() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> {
                    // Two requests make the count 2; the first to end leaves 1 and the dialog
                    // open, and the second brings it to 0 and closes the dialog.
                    loadingRequests++;
                    showLoading();
                })
                .doFinally(() -> {
                    // The guard keeps the count from going below 0 after onDestroy has reset it.
                    if (loadingRequests > 0) loadingRequests--;
                    if (loadingRequests == 0) dismissLoading();
                })
                .takeUntil(destroyed);
    }

    @Override
    public void showLoading() {
        // No dialog is opened on a screen that is closing.
        if (isFinishing()) return;
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        // One dialog serves all requests that are running.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public Context fetchContext() {
        return this;
    }

    @Override
    public Intent fetchIntent() {
        return getIntent();
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public DggApplication getApp() {
        return DggApplication.getInstance();
    }

    /**
     * An empty or null text shows nothing.
     */
    @Override
    public void showToast(String msg) {
        if (TextUtils.isEmpty(msg)) return;
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showToast(int resId) {
        showToast(getString(resId));
    }
}
