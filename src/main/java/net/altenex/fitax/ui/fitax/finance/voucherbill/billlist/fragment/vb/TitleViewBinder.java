/*
 * Renders a BillResp as a header row in a MultiType list. onCreateViewHolder inflates
 * item_bill_title for the RecyclerView to attach. The ViewHolder looks up the type and number text
 * views once, and onBindViewHolder writes the bill's type and number fields into them.
 */
package net.altenex.fitax.ui.fitax.finance.voucherbill.billlist.fragment.vb;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import me.drakeet.multitype.ItemViewBinder;

import net.altenex.fitax.R;
import net.altenex.fitax.ui.fitax.data.resp.BillResp;

/**
 * Header row above a bill's pictures: the bill's type and number.
 */
public class TitleViewBinder extends ItemViewBinder<BillResp, TitleViewBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_bill_title, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull BillResp bill) {
        // Both fields are set on every bind, so a recycled header never keeps the previous bill's
        // text.
        holder.tvType.setText(bill.type);
        holder.tvNumber.setText(bill.number);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_type) TextView tvType;
        @BindView(R.id.tv_number) TextView tvNumber;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
