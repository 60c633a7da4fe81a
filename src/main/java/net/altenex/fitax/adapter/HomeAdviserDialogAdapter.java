/*
 * Binds each category group with its title and a nested 3-column grid that lists the group's
 * children through an ItemAdapter. Clicks on a child go to this adapter's own item click listener.
 * It is called with the nested adapter and the child's position, so the receiver sees the inner
 * adapter rather than this one.
 */
package net.altenex.fitax.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import net.altenex.fitax.R;
import net.altenex.fitax.net.api.FormatsBean;

public class HomeAdviserDialogAdapter extends BaseQuickAdapter<FormatsBean.ChildrenBeanXX, BaseViewHolder> {

    private GridLayoutManager gridLayoutManager;
    private ItemAdapter itemAdapter;
    private RecyclerView itemRecycle;

    public HomeAdviserDialogAdapter() {
        super(R.layout.dialog_home_serive_adapter);
    }

    @Override
    protected void convert(BaseViewHolder helper, FormatsBean.ChildrenBeanXX item) {
        TextView title = helper.getView(R.id.title);
        String name = item.getName();
        title.setText(name);
        // A new layout manager and nested adapter are built on every bind; the fields only hold
        // the ones from the most recent bind.
        itemRecycle = helper.getView(R.id.rv_item);
        gridLayoutManager = new GridLayoutManager(mContext,3);
        itemAdapter = new ItemAdapter();
        itemRecycle.setLayoutManager(gridLayoutManager);
        itemRecycle.setAdapter(itemAdapter);

        // When the group has no children the fresh nested adapter stays empty.
        if (item!=null&&item.getChildren()!=null&&!item.getChildren().isEmpty()){
            //填充二级列表
            itemAdapter.replaceData(item.getChildren());
        }


        itemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                getOnItemClickListener().onItemClick(adapter, view, position);
            }
        });
    }
}
