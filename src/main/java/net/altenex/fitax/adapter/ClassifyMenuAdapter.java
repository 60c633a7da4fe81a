/*
 * Shows the category menu, giving selected entries a white background, accent text colour and a
 * visible indicator line, and unselected ones a grey background and dark text. A tap clears every
 * entry's flag, marks the tapped entry selected and redraws the whole list, so after any tap the
 * tapped entry is the only selected one. The listener is notified only when the tapped entry was
 * not already selected.
 */
package net.altenex.fitax.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.altenex.fitax.R;
import net.altenex.fitax.net.beans.HomeAdBean;

public class ClassifyMenuAdapter extends BaseQuickAdapter<HomeAdBean.CateBean, BaseViewHolder> {
    private OnSelectItemListener onSelectItemListener;

    public ClassifyMenuAdapter(List<HomeAdBean.CateBean> datas) {
        super(R.layout.layout_menu_item, datas);
    }

    public interface OnSelectItemListener {
        void onSelectItem(View v, HomeAdBean.CateBean classifyBean);
    }


    @Override
    protected void convert(final BaseViewHolder helper, final HomeAdBean.CateBean item) {

        helper.setText(R.id.tv_title, item.getCateName());
        helper.setBackgroundRes(R.id.rl_item, !item.isSelect() ? R.color.bg_gray : R.color.white);
        helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(!item.isSelect() ? R.color.color_333 : R.color.app_color));
        helper.setVisible(R.id.line, item.isSelect());
        helper.setOnClickListener(R.id.rl_item, v -> {
            if (!item.isSelect()) {
                if (onSelectItemListener != null) {
                    onSelectItemListener.onSelectItem(v, item);
                }
            }
            // Because setAllNoSelect clears the flag first, the toggle on the next line always
            // ends with the tapped item selected; tapping the current selection keeps it selected.
            setAllNoSelect();
            item.setSelect(!item.isSelect());
            notifyDataSetChanged();
        });
    }

    /**
     * Clears the flag on every item in the adapter's data without redrawing; a caller must follow
     * it with notifyDataSetChanged.
     */
    public void setAllNoSelect() {
        for (HomeAdBean.CateBean cateBean : mData) {
            cateBean.setSelect(false);
        }
    }

    public OnSelectItemListener getOnSelectItemListener() {
        return onSelectItemListener;
    }

    public void setOnSelectItemListener(OnSelectItemListener onSelectItemListener) {
        this.onSelectItemListener = onSelectItemListener;
    }

}
