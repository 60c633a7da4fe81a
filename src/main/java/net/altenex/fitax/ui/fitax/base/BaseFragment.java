package net.altenex.fitax.ui.fitax.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import net.altenex.fitax.DggApplication;
import net.altenex.fitax.ui.fitax.common.dialog.LoadingDialog;

/**
 * Base of the fitax fragments, the fragment twin of BaseActivity: the view of getLayoutId is
 * inflated and bound, the presenter and view are created and attached, and init runs once the view
 * exists. Requests composed with the bindLifecycle transformers end when the view is destroyed.
 *
 * @param <V> the page's view contract
 * @param <P> the page's presenter; createPresenter may return null for a page without one
 */
public abstract class BaseFragment<V extends BaseView, P extends BasePresenter<V>> extends Fragment implements BaseView {

    private P presenter;
    private Unbinder unbinder;
    private LoadingDialog loadingDialog;
    /**
     * Number of requests composed with bindLifecycleAndThreadWithLoading that have subscribed and
     * not yet ended; the loading dialog is closed only when it falls back to zero.
     */
    private int loadingRequests;
    /**
     * Emits in onDestroyView; a behavior subject, so a request subscribed later ends at once.
     */
    private BehaviorSubject<Object> viewDestroyed = BehaviorSubject.create();

    public abstract P createPresenter();

    public abstract V createView();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot stays false because the fragment manager adds the returned view to the
        // container itself.
        View root = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A recreated view gets a fresh lifecycle signal, since the old one has already fired.
        if (viewDestroyed.hasValue()) {
            viewDestroyed = BehaviorSubject.create();
        }
        // A new presenter is made for each view, so a recreated view never reuses the one detached
        // in onDestroyView.
        presenter = createPresenter();
        V v = createView();
        if (presenter != null && v != null) {
            presenter.attachView(v);
        }
        // init runs last, after the presenter has its view, so it may start requests through
        // getPresenter.
        init();
    }

    public P getPresenter() {
        return presenter;
    }

    @Override
    public void onDestroyView() {
        // The signal fires before the presenter loses its view, so bound requests end while the
        // view is still attached.
        viewDestroyed.onNext(Boolean.TRUE);
        if (presenter != null) {
            presenter.detachView();
        }
        // Any count left over is dropped with the view, so a later view starts from zero.
        loadingRequests = 0;
        dismissLoading();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // The signal is captured when the transformer is made, so a request keeps the signal of
        // the view it was composed for, even after a recreated view replaces the field.
        final BehaviorSubject<Object> end = viewDestroyed;
        return upstream -> upstream.takeUntil(end);
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycleAndThread() {
        final BehaviorSubject<Object> end = viewDestroyed;
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(end);
    }

    /**
     * Shows the loading dialog while at least one such request runs.
     */
    @Override
    public <T> ObservableTransformer<T, T> bindLifecycleAndThreadWithLoading() {
        final BehaviorSubject<Object> end = viewDestroyed;
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> {
                    loadingRequests++;
                    showLoading();
                })
                .doFinally(() -> {
                    // The guard keeps the count from going below zero when a request finishes
                    // after onDestroyView has reset it.
                    if (loadingRequests > 0) loadingRequests--;
                    if (loadingRequests == 0) dismissLoading();
                })
                .takeUntil(end);
    }

    @Override
    public void showLoading() {
        Activity activity = getActivity();
        // A dialog needs a live activity window; without one, nothing is shown and the count is
        // still kept.
        if (activity == null || activity.isFinishing()) return;
        // One dialog per fragment, tied to the activity it was first made with, and reused for
        // every later request.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(activity);
        }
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
        // Null while the fragment is detached.
        return getActivity();
    }

    /**
     * The host activity's intent, or null while the fragment is detached.
     */
    @Override
    public Intent fetchIntent() {
        Activity activity = getActivity();
        return activity == null ? null : activity.getIntent();
    }

    @Override
    public void finishActivity() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public DggApplication getApp() {
        return DggApplication.getInstance();
    }

    /**
     * An empty text, or a fragment without a host, shows nothing.
     */
    @Override
    public void showToast(String msg) {
        Context context = getActivity();
        if (context == null || TextUtils.isEmpty(msg)) return;
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showToast(int resId) {
        // getString needs an attached fragment, so the host is checked before the text is looked
        // up.
        if (getActivity() == null) return;
        showToast(getString(resId));
    }
}
