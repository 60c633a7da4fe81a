/*
 * Lists service staff rows from ManagerBean data. Each row shows the staff number, its last
 * character in a round header, and a divider on every row but the last. The header colour cycles
 * through four colours by position, and the row background marks the first and last rows. A row
 * click calls the OnManagerClickListener and then the adapter's item click listener, but only when
 * an OnManagerClickListener has been set.
 */
package net.altenex.fitax.adapter;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.altenex.fitax.R;
import net.altenex.fitax.bean.ManagerBean;
import net.altenex.fitax.uitls.StringUtils;

public class ManagerAdapter extends BaseQuickAdapter<ManagerBean, BaseViewHolder> {
    private OnManagerClickListener onManagerClickListener;

    public ManagerAdapter(List<ManagerBean> data) {
        super(R.layout.layout_manager_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ManagerBean item) {
        helper.setText(R.id.tv_name, item.getServiceStaffNo());
        helper.setText(R.id.tv_re_name, StringUtils.lastChar(item.getServiceStaffNo()));
        helper.setVisible(R.id.line, helper.getLayoutPosition() != mData.size() - 1);
        RelativeLayout rlHeader = helper.getView(R.id.rl_header);
        // The header background is a shared shape drawable; mutate gives this row its own copy, so
        // setColor does not recolour the other rows.
        GradientDrawable gd = (GradientDrawable) rlHeader.getBackground().mutate();
        // Position modulo 4 picks the header colour; for example, positions 0 and 4 get color_dcc
        // and position 5 gets color_fa8849.
        int posistion = helper.getAdapterPosition() % 4;
        if (posistion == 0) {
            gd.setColor(mContext.getResources().getColor(R.color.color_dcc));
        } else if (posistion == 1) {
            gd.setColor(mContext.getResources().getColor(R.color.color_fa8849));
        } else if (posistion == 2) {
            gd.setColor(mContext.getResources().getColor(R.color.colo_f5b753));
        } else if (posistion == 3) {
            gd.setColor(mContext.getResources().getColor(R.color.color_2faff5));
        }
        // The first row gets the top background, the last row the bottom one, and the others the
        // pressed selector; with a single row, position 0 is checked first, so it takes the top
        // background.
        helper.setBackgroundRes(R.id.rl_manager,
                helper.getLayoutPosition() == 0 ? R.drawable.bg_con_top : helper.getLayoutPosition() == mData.size() - 1 ? R.drawable.bg_con_bottom : R.drawable.select_pressed);
        helper.setOnClickListener(R.id.rl_manager, v -> {
            if (onManagerClickListener != null) {
                onManagerClickListener.onManagerClick();
                getOnItemClickListener().onItemClick(this, helper.itemView, helper.getAdapterPosition());
            }

        });
    }

    public void setOnManagerClickListener(OnManagerClickListener onManagerClickListener) {
        this.onManagerClickListener = onManagerClickListener;
    }

    public interface OnManagerClickListener {
        void onManagerClick();
    }
}
