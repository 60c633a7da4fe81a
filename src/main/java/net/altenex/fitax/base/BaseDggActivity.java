package net.altenex.fitax.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import net.altenex.fitax.R;
import net.altenex.fitax.uitls.StatusBarUitls;
import net.altenex.fitax.widgets.DggTitleBar;
import net.altenex.fitax.widgets.dialog.LoadDialog;

/**
 * Base of the app's pages with a title bar: the page's layout ({@link #getLayoutResId()}) is put
 * under a {@link DggTitleBar} showing {@link #getTitleName()}, whose left area goes back.
 * <p>
 * Creation runs the template hooks in this order: {@link #setContentViewBefore()},
 * {@link #initBundle()}, content view and ButterKnife binding, {@link #initView()},
 * {@link #initData()}.
 */
public abstract class BaseDggActivity extends BaseActivity {

    /**
     * The same object as this, set at the start of onCreate.
     */
    protected Context mContext;

    /**
     * Title bar above the page's layout.
     */
    protected DggTitleBar dtb;

    private Unbinder unbinder;

    private LoadDialog loadDialog;

    /**
     * 页面布局, added under the title bar; 0 or less adds none.
     */
    protected abstract int getLayoutResId();

    /**
     * 标题栏文字
     */
    protected abstract String getTitleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the hooks, so setContentViewBefore and initBundle can already use it.
        mContext = this;
        setContentViewBefore();
        initBundle();

        // The view tree is built in code: a vertical column with the title bar on top and a
        // content frame below it.
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        dtb = new DggTitleBar(this);
        // A fixed id lets the title bar be found by id like a view from a layout file.
        dtb.setId(R.id.dtb);
        root.addView(dtb, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        FrameLayout content = new FrameLayout(this);
        // Height 0 with weight 1 makes the frame take all the height left under the title bar.
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        int layoutResId = getLayoutResId();
        // Pages without a layout of their own return 0 or less and get an empty frame.
        if (layoutResId > 0) {
            getLayoutInflater().inflate(layoutResId, content, true);
        }
        setContentView(root);
        // Binds after setContentView, so ButterKnife finds the page's views inside the content
        // frame.
        unbinder = ButterKnife.bind(this);

        StatusBarUitls.setImmersionBar(this, R.color.colorFFFFFF, true);
        // The title is set after initBundle, so getTitleName may depend on the intent's
        // parameters.
        dtb.getTvTitleBarName().setText(getTitleName());
        // The left area of the title bar acts like the back key.
        dtb.getFlLeft1().setOnClickListener(v -> onBackPressed());

        initView();
        initData();
    }

    /**
     * Runs first in onCreate, before anything is inflated (e.g. window flags).
     */
    public void setContentViewBefore() {
    }

    /**
     * Reads the page's parameters from the intent; runs before the title and views are set up.
     */
    protected void initBundle() {
    }

    /**
     * Sets up the views; bound views are ready.
     */
    protected void initView() {
    }

    /**
     * Loads the page's data; runs after {@link #initView()}.
     */
    protected void initData() {
    }

    /**
     * 标题栏
     */
    public DggTitleBar getDggBase() {
        return dtb;
    }

    /**
     * 标题栏, same as {@link #getDggBase()}.
     */
    public DggTitleBar getDtb() {
        return dtb;
    }

    /**
     * Hides the title bar, for pages drawing their own.
     */
    public void setTitleBarGone() {
        // Only valid after onCreate; dtb is null before then.
        dtb.setVisibility(View.GONE);
    }

    public Context getContext() {
        return this;
    }

    /**
     * Shows the loading dialog; nothing happens while it is showing or the page is finishing.
     */
    public void showProgressDialog() {
        // Created on first use and reused for the rest of the page's life.
        if (loadDialog == null) {
            loadDialog = new LoadDialog(this);
        }
        if (!loadDialog.isShowing() && !isFinishing()) {
            loadDialog.showLoadDialog();
        }
    }

    public void dismissProgressDialog() {
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismissLoadDialog();
        }
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing would leak the page's window.
        dismissProgressDialog();
        // Null when onCreate never reached the binding.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
