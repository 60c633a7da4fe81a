package com.altenex.wallet.base;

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

/**
 * Base of the wallet's dialog fragments: a title-less dialog filling the screen, content at the
 * bottom, on a transparent background (the layout draws its own panel). Subclasses give the layout
 * in {@link #setLayoutId()} and get the inflated view in {@link #initView(View)} (to bind it with
 * data binding), then {@link #initData()} and {@link #initImmersionBar()} run.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    /**
     * Set in onAttach and never cleared here. It stays null if the context is not an Activity.
     */
    protected Activity mActivity;

    /**
     * Inflated layout, null when {@link #setLayoutId()} gives 0.
     */
    protected View mRootView;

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
        // Theme 0 keeps the default dialog theme. The style must be set before the dialog is
        // created, hence onCreate.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int layoutId = setLayoutId();
        if (layoutId == 0) {
            // With no layout, the default view is used. If that view is null, onViewCreated is not
            // called, and initView and initData are skipped.
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        // attachToRoot is false because the fragment attaches the view to the dialog itself.
        mRootView = inflater.inflate(layoutId, container, false);
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs initView before initData, so data is filled into views that are already set up.
        initView(view);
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
        // Without a dialog there is no window to size.
        if (getDialog() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        if (window != null) {
            // super.onStart has shown the dialog, so its window exists. Settings made here are not
            // overwritten by the default dialog size.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setGravity(Gravity.BOTTOM);
        }
    }

    /**
     * Sets up the inflated layout.
     *
     * @param mView the layout given by {@link #setLayoutId()}
     */
    public void initView(View mView) {
    }

    /**
     * Fills the views; runs after {@link #initView(View)}.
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
        // Adding the same instance twice throws, so a second call while it is added is ignored.
        if (isAdded()) {
            return;
        }
        // The tag is the simple class name, so findFragmentByTag with that name finds the dialog.
        show(manager, getClass().getSimpleName());
    }
}
