/*
 * Shows a list of service entries in a vertical RecyclerView inside a dialog fragment. The caller
 * supplies the data with setData and a click handler with setOnItemClick before the fragment
 * builds its views; both setters return the dialog for chaining. Tapping an item closes the
 * dialog, then notifies the handler without passing the tapped position, and the close row just
 * dismisses.
 */
package net.altenex.fitax.ui.dialog;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import net.altenex.fitax.R;
import net.altenex.fitax.adapter.HomeAdviserDialogAdapter;
import net.altenex.fitax.base.BaseDialogFragment;
import net.altenex.fitax.net.api.FormatsBean;

public class MyNeedServiceDialog extends BaseDialogFragment {
    /**
     * Read only in initView, so data set after the views are built is not shown.
     */
    List<FormatsBean.ChildrenBeanXX> children;

    private RecyclerView dialogRecycle;
    private HomeAdviserDialogAdapter homeAdviserDialogAdapter;


    @Override
    protected int setLayoutId() {
        return R.layout.dialog_home_serve;
    }

    @Override
    public void initView() {
        dialogRecycle = mRootView.findViewById(R.id.dialogRecycle);

        homeAdviserDialogAdapter = new HomeAdviserDialogAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        dialogRecycle.setLayoutManager(linearLayoutManager);
        dialogRecycle.setAdapter(homeAdviserDialogAdapter);

        // A null or empty list leaves the adapter with no rows.
        if (children != null && !children.isEmpty()) {
            homeAdviserDialogAdapter.replaceData(children);
        }
        RelativeLayout close = mRootView.findViewById(R.id.rl_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        homeAdviserDialogAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Dismisses first, then calls the handler set through setOnItemClick, which must
                // be set before an item is tapped.
                dismiss();
                onItemClick.onItemClick();
            }
        });
    }


    public MyNeedServiceDialog setData(List<FormatsBean.ChildrenBeanXX> children) {
        this.children = children;
        return MyNeedServiceDialog.this;
    }

    private OnItemClick onItemClick;

    public MyNeedServiceDialog setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
        return MyNeedServiceDialog.this;
    }


    public interface OnItemClick{
        void onItemClick();
    }
}
