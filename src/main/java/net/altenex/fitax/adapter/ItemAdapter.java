/*
 * Renders the child options of a format entry as text chips, styling each chip as chosen or not
 * from the item's isChoose flag. Tapping a chip first stores its name through
 * ServiceHelper.getINstance().setProductName. It then notifies the adapter's item click listener
 * with the row position.
 */
package net.altenex.fitax.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import net.altenex.fitax.R;
import net.altenex.fitax.dgghelper.ServiceHelper;
import net.altenex.fitax.net.api.FormatsBean;

class ItemAdapter extends BaseQuickAdapter<FormatsBean.ChildrenBeanXX.ChildrenBeanX, BaseViewHolder> {
    private OnItemClickListener onItemClickListener;
    private int position;
    private TextView tv;

    public ItemAdapter() {
        super(R.layout.layout_item_fromats);
    }

    @Override
    protected void convert(BaseViewHolder helper, final FormatsBean.ChildrenBeanXX.ChildrenBeanX item) {
        tv = helper.getView(R.id.tv);

        // Both branches set colour, bold state and background, so a recycled view never carries
        // the chosen style over to an unchosen item or the reverse.
        if (item.isChoose()) {
            tv.setTextColor(mContext.getResources().getColor(R.color.color_ff6600));
            tv.getPaint().setFakeBoldText(true);
            tv.setBackgroundResource(R.drawable.bg_item_fromats);
        } else {
            tv.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            tv.getPaint().setFakeBoldText(false);
            tv.setBackgroundResource(R.drawable.bg_item_fromats_un);
        }

        tv.setText(item.getName());

        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ServiceHelper.getINstance().setProductName(item.getName());
                getOnItemClickListener().onItemClick(ItemAdapter.this, v, helper.getPosition());

            }
        });

    }

}
