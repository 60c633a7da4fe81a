/*
 * Renders a FinancialAdviserBean.CertificateIdsBean as one row of a MultiType list.
 * onCreateViewHolder inflates item_certificate without attaching it and leaves attaching to the
 * RecyclerView. onBindViewHolder then fills the holder's cached picture and name views on each
 * bind, so a recycled row shows the current certificate.
 */
package net.altenex.fitax.ui.fitax.finance.consultantexpert.vb;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import me.drakeet.multitype.ItemViewBinder;

import net.altenex.fitax.R;
import net.altenex.fitax.ui.fitax.finance.consultantexpert.entity.FinancialAdviserBean;
import net.altenex.fitax.ui.fitax.util.GlideUtil;

/**
 * One certificate of the consultant: its picture and name.
 */
public class CertiricateItemViewBinder extends ItemViewBinder<FinancialAdviserBean.CertificateIdsBean, CertiricateItemViewBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_certificate, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull FinancialAdviserBean.CertificateIdsBean certificate) {
        // The context is taken from the row's own view, so the binder holds no context of its own.
        GlideUtil.getInstance().loadImage(holder.itemView.getContext(), certificate.getUrl(), holder.ivCertificate,
                R.mipmap.loading_expert_detail_failed, R.mipmap.loading_expert_detail);
        holder.tvName.setText(certificate.getName());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_certificate) ImageView ivCertificate;
        @BindView(R.id.tv_certificate_name) TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            // The views are looked up once here, when the holder is created, and every later bind
            // reuses them.
            ButterKnife.bind(this, itemView);
        }
    }
}
