/*
 * Holds one list row and fills its three annotated text fields through ButterKnife when the holder
 * is constructed.
 */
package net.altenex.fitax.im.imadapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.altenex.fitax.R;

class ItemVH extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_code)
    TextView tvCode;
    /**
     * Bound to tv_order_des; MyStewardAdapter sets it to the order product text.
     */
    @BindView(R.id.tv_order_des)
    TextView tvName;

    public ItemVH(View itemView) {
        super(itemView);
        // Must run in the constructor so every annotated field is set before onBindViewHolder
        // reads it.
        ButterKnife.bind(this, itemView);
    }
}
