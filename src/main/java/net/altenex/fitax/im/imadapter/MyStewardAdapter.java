/*
 * Shows a list of ImManagerBean records in a RecyclerView, one ItemVH row per record, with
 * product, status and order number text. addData appends and setData replaces, and each calls
 * notifyDataSetChanged so the whole list redraws. The backing list is created lazily by whichever
 * of the two runs first.
 */
package net.altenex.fitax.im.imadapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.altenex.fitax.R;
import net.altenex.fitax.bean.ImManagerBean;

public class MyStewardAdapter extends RecyclerView.Adapter<ItemVH> {


    private Context mContext;
    /**
     * Null until addData or setData first runs; getItemCount treats null as zero rows.
     */
    private List<ImManagerBean> data;

    public MyStewardAdapter(Context context) {
        mContext = context;
    }

    public void addData(List<ImManagerBean> data) {
        if (this.data == null)
            this.data = new ArrayList<>();
        // A null or empty batch skips both the append and the refresh, though the list is still
        // created.
        if (data != null && data.size() > 0) {
            this.data.addAll(data);
            notifyDataSetChanged();
        }
    }

    public void setData(List<ImManagerBean> data) {
        if (this.data == null)
            this.data = new ArrayList<>();
        this.data.clear();
        // A null argument throws NullPointerException here, after clear has already emptied the
        // list.
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public ItemVH onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without a parent, so layout_item's root layout attributes are not
        // resolved against the RecyclerView.
        View view = View.inflate(mContext, R.layout.layout_item, null);
        return new ItemVH(view);
    }

    @Override
    public void onBindViewHolder(ItemVH holder, int position) {
        // Positions are bounded by getItemCount, so data is non-null here whenever any row exists.
        ImManagerBean impl = data.get(position);
        holder.tvName.setText(impl.getOrderProduct());
        holder.tvStatus.setText(impl.getStatus());
        holder.tvCode.setText(impl.getOrderNo());
    }


    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

}
