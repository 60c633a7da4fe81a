/*
 * Binds electronic contract rows: the sign type picks a type label, empty text fields are shown as
 * "-", and the status string decides which of the view and sign buttons are visible and which
 * badge image appears. Taps on the sign button, the view button and the whole row each go to the
 * matching listener method with the row's bean. When no listener is set, the taps do nothing.
 */
package net.altenex.fitax.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.utils.TextUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.altenex.fitax.R;
import net.altenex.fitax.bean.ElectronicBean;
import net.altenex.fitax.uitls.DggImageLoader;

public class ElectronicAdapter extends BaseQuickAdapter<ElectronicBean, BaseViewHolder> {

    private OnElectronicListener onElectronicListener;

    public ElectronicAdapter(List<ElectronicBean> datas) {
        super(R.layout.layout_electronic_item, datas);
    }

    public void setOnElectronicListener(OnElectronicListener onElectronicListener) {
        this.onElectronicListener = onElectronicListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ElectronicBean item) {

        // When the sign type is empty no label is set, so the view keeps whatever text the
        // recycled row had.
        if (!TextUtils.isEmpty(item.getSignType())){
            if (item.getSignType().equals("ONLINE")){//线上合同
                helper.setText(R.id.tv_contract_type, "线上合同");
            }else if (item.getSignType().equals("OFFLINE")){//线下合同
                helper.setText(R.id.tv_contract_type, "线下合同");
            }else if (item.getSignType().equals("SYSTEMUSE")) {//系统合同
                // The SYSTEMUSE type shows the same label as OFFLINE.
                helper.setText(R.id.tv_contract_type, "线下合同");
            }else {
                // Any other non-empty type shows "-".
                helper.setText(R.id.tv_contract_type, "-");
            }
        }
        // Money gets a currency sign prefix, so "100" is shown as "¥100", while an empty amount
        // shows "-".
        helper.setText(R.id.tv_contract_name,TextUtils.isEmpty(item.getContractName()) ? "-": item.getContractName())
        .setText(R.id.tv_contract_no, TextUtils.isEmpty(item.getContractNo()) ? "-": item.getContractNo())
        .setText(R.id.tv_contract_time, TextUtils.isEmpty(item.getSignTime()) ? "-":item.getSignTime())
        .setText(R.id.tv_contract_money,TextUtils.isEmpty(item.getMoney())?"-":"¥" + item.getMoney());

        TextView tv_scan = helper.getView(R.id.tv_scan);

        TextView tv_sig = helper.getView(R.id.tv_sig);

        ImageView iv_status = helper.getView(R.id.iv_status);

        // Set visible unconditionally here; the status branches below then decide the final
        // visibility of both buttons.
        helper.setVisible(R.id.tv_sig, true);


        // Contracts being signed or awaiting sign confirmation show both the view and sign
        // buttons.
        if (item.getStruts().equals("SIGNING") || item.getStruts().equals("SIGNING_CONFIRMING") ) {
            tv_scan.setVisibility(View.VISIBLE);
            tv_sig.setVisibility(View.VISIBLE);
        } else {
            // A draft whose contract number contains "HT-" hides both buttons; every other status
            // shows only the view button, so "COMPLETE" gives view visible and sign gone.
            if (item.getStruts().equals("DRAFT") && item.getContractNo().contains("HT-")) {//草稿
                tv_scan.setVisibility(View.GONE);
                tv_sig.setVisibility(View.GONE);
            } else {
                tv_scan.setVisibility(View.VISIBLE);
                tv_sig.setVisibility(View.GONE);
            }
        }
        //状态为审核中
        if (item.getStruts().equals("APPLY_AUDITING")) {
            DggImageLoader.getInstance().loadImage(mContext, R.mipmap.img_daiqianshu, iv_status);
            iv_status.setVisibility(View.VISIBLE);
        } else if (item.getStruts().equals("NULLIFY_AUDITING") ||
                item.getStruts().equals("SIGNING_CONFIRMING") ||
                item.getStruts().equals("SIGNING") ||
                item.getStruts().equals("WAITING_FILE") ||
                item.getStruts().equals("WAITING_FILE_AUDITING")||
                item.getStruts().equals("OVERDUE")) {
            DggImageLoader.getInstance().loadImage(mContext, R.mipmap.img_qianshuzhong, iv_status);
            iv_status.setVisibility(View.VISIBLE);
        } else if (item.getStruts().equals("COMPLETE")) {
            // INVISIBLE rather than GONE keeps the badge's space in the row layout.
            iv_status.setVisibility(View.INVISIBLE);
        } else {
            // Statuses matching none of these branches hide the badge.
            iv_status.setVisibility(View.INVISIBLE);
        }

        helper.getView(R.id.tv_sig).setOnClickListener(v -> {
            if (onElectronicListener != null) onElectronicListener.onSign(v, item);
        });

        helper.getView(R.id.tv_scan).setOnClickListener(v -> {
            if (onElectronicListener != null) onElectronicListener.onScan(v, item);
        });

        helper.getView(R.id.rl_item).setOnClickListener(v -> {
            if (onElectronicListener != null) onElectronicListener.onItemClick(v, item);
        });

    }

    /**
     * Callbacks for the three tappable areas, each receiving the tapped view and the row's bean.
     */
    public interface OnElectronicListener {
        void onItemClick(View v, ElectronicBean bean);

        void onScan(View v, ElectronicBean bean);

        void onSign(View v, ElectronicBean item);
    }


}
