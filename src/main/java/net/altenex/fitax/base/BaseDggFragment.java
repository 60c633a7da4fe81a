package net.altenex.fitax.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import net.altenex.fitax.uitls.ToastUtil;

/**
 * Base of the app's fragments: runs {@link #initBundle()}, inflates {@link #getLayoutResId()},
 * binds it with ButterKnife and then runs {@link #initView()} and {@link #initData()}.
 */
public abstract class BaseDggFragment extends Fragment {

    private Activity mBaseActivity;

    /**
     * Null when the host is not a BaseDggActivity.
     */
    private BaseDggActivity mBaseQdsActivity;

    private Unbinder unbinder;

    /**
     * 页面布局
     */
    public abstract int getLayoutResId();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The two checks are independent. Any Activity fills mBaseActivity; only a BaseDggActivity
        // also fills mBaseQdsActivity.
        if (context instanceof Activity) {
            mBaseActivity = (Activity) context;
        }
        if (context instanceof BaseDggActivity) {
            mBaseQdsActivity = (BaseDggActivity) context;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs before inflation, so getLayoutResId may depend on the arguments read here.
        initBundle();
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutResId(), container, false);
        // Bound views are set before initView runs.
        unbinder = ButterKnife.bind(this, view);
        initView();
        // initView and initData run each time the view is created again, e.g. on return from the
        // back stack.
        initData();
        return view;
    }

    /**
     * Reads the fragment's arguments and resources; runs before the layout is inflated.
     */
    public void initBundle() {
    }

    /**
     * Sets up the views; bound views are ready.
     */
    public void initView() {
    }

    /**
     * Loads the fragment's data; runs after {@link #initView()}.
     */
    public void initData() {
    }

    /**
     * Activity the fragment is attached to.
     */
    public Activity getmBaseActivity() {
        return mBaseActivity;
    }

    /**
     * Host page when it is one of the app's title-bar pages (its loading dialog and toasts), else
     * null.
     */
    public BaseDggActivity getmBaseQdsActivity() {
        return mBaseQdsActivity;
    }

    public void showToast(String msg) {
        ToastUtil.showToast(getContext(), msg);
    }

    public void showErrorToast(String msg) {
        ToastUtil.showErrorToast(msg);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            // Cleared so that a later onDestroyView does not unbind twice; the next onCreateView
            // binds anew.
            unbinder = null;
        }
    }
}
