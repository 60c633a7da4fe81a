/*
 * Binds each recommended consultant to a card. The image helper loads the portrait, the text
 * fields are filled with nulls turned into empty text, and a click starts the consultant page. The
 * view holder keeps the six views found once by ButterKnife. Each bind rewrites all six views and
 * the click handler, so a recycled card shows and opens only the consultant bound last.
 */
package net.altenex.fitax.ui.fitax.finance.condition.finance.vb;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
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
import net.altenex.fitax.ui.fitax.data.resp.ConsultantExpertItem;
import net.altenex.fitax.ui.fitax.finance.consultantexpert.ConsultantExpertActivity;
import net.altenex.fitax.ui.fitax.util.GlideUtil;

/**
 * A recommended consultant: portrait, name, work number, years, customers served and labels. A
 * click opens the consultant's page with the consultant's id as the "id" extra.
 */
public class ExpertViewBinder extends ItemViewBinder<ConsultantExpertItem.ListBean, ExpertViewBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_expert, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ConsultantExpertItem.ListBean expert) {
        // The context comes from the card's own view, so the binder needs no context passed in.
        Context context = holder.itemView.getContext();
        // The portrait address and the two mipmap images go to the image helper, which fills
        // ivHead.
        GlideUtil.getInstance().loadImage(context, expert.getAppHead(), holder.ivHead, R.mipmap.loading_expert_detail_failed, R.mipmap.loading_expert_detail);
        holder.tvName.setText(expert.getName());
        // A null work number leaves just the label, so the card shows "工号：" with nothing after it.
        holder.tvWorkNum.setText("工号：" + (expert.getWorkNum() == null ? "" : expert.getWorkNum()));
        // The numbers are turned into text so setText does not read them as resource ids.
        holder.tvYears.setText(String.valueOf(expert.getYears()));
        holder.tvServerNum.setText(String.valueOf(expert.getServerNum()));
        // Labels are joined with " | ", so ["tax", "audit"] gives "tax | audit"; a null list gives
        // empty text.
        holder.tvLabels.setText(expert.getLabels() == null ? "" : TextUtils.join(" | ", expert.getLabels()));
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, ConsultantExpertActivity.class);
            // The lambda captures this bind's expert, so the id sent is the one for the card on
            // screen.
            intent.putExtra("id", expert.getId());
            context.startActivity(intent);
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_head) ImageView ivHead;
        @BindView(R.id.tv_name) TextView tvName;
        @BindView(R.id.tv_work_num) TextView tvWorkNum;
        @BindView(R.id.tv_years) TextView tvYears;
        @BindView(R.id.tv_server_num) TextView tvServerNum;
        @BindView(R.id.tv_labels) TextView tvLabels;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
