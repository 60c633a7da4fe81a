package net.altenex.fitax.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's dialog fragments: a title-less dialog filling the screen width, at the bottom,
 * on a transparent background (the layout draws its own panel). Subclasses give the layout in
 * {@link #setLayoutId()}; it is bound with ButterKnife, then {@link #initView()},
 * {@link #initData()} and {@link #initImmersionBar()} run.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    /**
     * Null until attached, and stays null when the host context is not an Activity.
     */
    protected Activity mActivity;

    /**
     * Inflated layout, null when {@link #setLayoutId()} gives 0.
     */
    protected View mRootView;

    /**
     * Window of the dialog, set up in onStart (subclasses may change it after super.onStart()).
     */
    protected Window mWindow;

    private Unbinder unbinder;

    /**
     * 布局id; 0 means the dialog has no layout of its own.
     */
    protected abstract int setLayoutId();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            mActivity = (Activity) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Theme 0 keeps the default dialog theme for this style. The style is set here, in
        // onCreate, so that it applies to the dialog created afterwards.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int layoutId = setLayoutId();
        // With layout 0, mRootView and the binder stay null. onViewCreated, and with it initView
        // and initData, runs only if the base class returns a view.
        if (layoutId == 0) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        mRootView = inflater.inflate(layoutId, container, false);
        // Binding happens before onViewCreated, so initView sees the bound views.
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The dialog holds the content view from here on, so the status bar can be styled.
        if (getDialog() != null) {
            initImmersionBar();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // There is no dialog when the fragment is used as a plain embedded fragment; the window is
        // then left alone.
        if (getDialog() == null) {
            return;
        }
        mWindow = getDialog().getWindow();
        if (mWindow != null) {
            mWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Both dimensions are MATCH_PARENT, so the window spans the whole screen and the
            // transparent background lets the layout place its own panel.
            mWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mWindow.setGravity(Gravity.BOTTOM);
        }
    }

    /**
     * Sets up the views; bound views are ready.
     */
    public void initView() {
    }

    /**
     * Fills the views; runs after {@link #initView()}.
     */
    public void initData() {
    }

    /**
     * Styles the status bar while the dialog shows (e.g. ImmersionBar with dark font).
     */
    public void initImmersionBar() {
    }

    /**
     * Shows the dialog, tagged with its class name; does nothing while it is already added.
     */
    public void show(FragmentManager manager) {
        // A second call while the dialog is still added is ignored. The tag is the simple class
        // name, so findFragmentByTag can find it.
        if (isAdded()) {
            return;
        }
        show(manager, getClass().getSimpleName());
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
