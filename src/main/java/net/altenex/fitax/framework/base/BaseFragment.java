/*
 * Base fragment that builds its screen in onCreateView. It gets a model from the subclass,
 * attaches the model to this fragment and its activity, inflates the layout given by getLayoutId,
 * binds ButterKnife views, and then calls initView, initData and initListener in that order.
 * onDestroy undoes this: it unbinds the views, detaches the model and unregisters the fragment
 * from the default EventBus. It also has helpers that set the host window's alpha and read the
 * status bar height.
 */
package net.altenex.fitax.framework.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment<M extends BaseModel> extends Fragment implements BaseView {

    /**
     * getClass() gives the runtime subclass, so each fragment logs under its own name and not
     * "BaseFragment".
     */
    protected final String TAG = getClass().getSimpleName();
    public Activity context;
    public M model;
    private Unbinder unbinder;
    public View inflate;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The model is created and attached before inflation, so the model's context and view are
        // already set when initView and initData run.
        model = initModel();
        context = getActivity();
        // initModel may return null for a fragment with no model, which is why each use of model
        // checks for null.
        if (model != null) {
            model.onAttachedView(this, context);
        }
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        inflate = inflater.inflate(getLayoutId(), container, false);
        // Binding runs right after inflation, so the @BindView fields are filled before the
        // subclass hooks use them.
        unbinder = ButterKnife.bind(this, inflate);
        // The hooks run in a fixed order: views first, then data, then listeners, so initData can
        // use views set up in initView.
        this.initView(inflate);
        this.initData();
        this.initListener();
        return inflate;
    }

    /**
     * Searches only the inflated root, so it returns null before onCreateView has run; T is
     * not checked here, so a wrong T fails at the call site.
     */
    protected <T extends View> T findViewById(int id) {
        return inflate.findViewById(id);
    }

    /**
     * 绑定视图layout_id
     *
     * @return 布局文件
     */
    protected abstract int getLayoutId();

    protected abstract M initModel();

    /**
     * 初始化视图
     *
     * @param view 根布局
     */
    protected abstract void initView(View view);

    protected abstract void initData();

    protected abstract  void initListener();

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbinder is null if onCreateView never ran, for example when the fragment was destroyed
        // without a view.
        if (unbinder != null)
            unbinder.unbind();

        if (model != null)
            model.onDetached();

        EventBus.getDefault().unregister(this);
    }

    /**
     * 背景阴影
     *
     * @param v 窗口透明度
     */
    public void setAlpha(float v) {
        // requireNonNull throws a NullPointerException if the fragment is not attached to an
        // activity.
        WindowManager.LayoutParams lp = Objects.requireNonNull(getActivity()).getWindow().getAttributes();
        // 0.0-1.0 值越小，阴影越透
        lp.alpha = v;
        // FLAG_DIM_BEHIND also dims what lies behind the window, using the window's dimAmount,
        // which this method leaves as it is.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Changing the params object has no effect on its own; the window only applies it when it
        // is passed back through setAttributes.
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * It is static and needs only a Context, so it can be called before the fragment has a view.
     */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        // Looks up the platform's status_bar_height dimension by name at runtime and converts it
        // to whole pixels for the current screen density.
        int resourceId = resources.getIdentifier("status_bar_height",
                "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }
}
