package net.altenex.fitax.framework.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base activity that builds its model and view in a fixed order, the activity twin of
 * BaseFragment; subclasses supply the layout, the model and the three init hooks.
 */
public abstract class BaseActivity<M extends BaseModel> extends AppCompatActivity implements BaseView {

    /**
     * getClass() gives the runtime subclass, so each screen logs under its own simple name.
     */
    protected final String TAG = getClass().getSimpleName();
    public Activity context;
    public M model;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // The model is created and attached before the layout, so initView, initData and
        // initListener may already call into it.
        model = initModel();
        if (model != null) {
            model.onAttachedView(this, this);
        }
        setContentView(intiLayoutId());
        // Binding needs the layout set above and must finish before initView, which may read the
        // bound fields.
        unbinder = ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    /**
     * 绑定视图layout_id
     *
     * @return 布局文件
     */
    protected abstract int intiLayoutId();

    /**
     * May return null; the attach and detach steps are then skipped.
     */
    protected abstract M initModel();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initListener();

    /**
     * Hides the soft keyboard, through the focused view or, without one, the window.
     */
    protected void hideInput() {
        View focused = getCurrentFocus();
        if (focused == null) {
            focused = getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // getSystemService can return null, so the call is skipped rather than throwing.
        if (imm != null) {
            imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is closed and the model detached while the views are still bound, so neither
        // outlives the window; super.onDestroy comes last.
        if (model != null) {
            model.dismissProgressDialog();
            model.onDetached();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
