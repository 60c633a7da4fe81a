/*
 * Shows each ad's material image in an item_trade_letters_one cell that takes a third of the
 * screen width after 48dp is subtracted. Image taps go to the adapter's standard item click
 * listener, passed with the tapped position.
 */
package net.altenex.fitax.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import net.altenex.fitax.R;
import net.altenex.fitax.net.beans.HomeAllBean;
import net.altenex.fitax.uitls.DensityUtil;
import net.altenex.fitax.uitls.DggImageLoader;

public class TradeLettersOneAdpter extends BaseQuickAdapter<HomeAllBean.AdBean.AdDataBean.DataBean, BaseViewHolder> {
    public TradeLettersOneAdpter() {
        super(R.layout.item_trade_letters_one);
    }
    @Override
    protected void convert(BaseViewHolder helper, HomeAllBean.AdBean.AdDataBean.DataBean item) {
        ImageView iv = helper.getView(R.id.iv);
        int position = helper.getAdapterPosition();
        ViewGroup.LayoutParams layoutParams = iv.getLayoutParams();
        // For example, on a 1080px-wide screen where 48dp is 144px, each cell is (1080 − 144) / 3
        // = 312px wide.
        layoutParams.width = (DensityUtil.getMobileWidth(mContext)-DensityUtil.dip2px(mContext,48))/3;
        iv.setLayoutParams(layoutParams);
        DggImageLoader.getInstance().loadImage(mContext,item.getAdMaterial(),iv);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

               // The position is read when the tap happens, so it is still correct after items
               // move; a listener must already be set through setOnItemClickListener.
               getOnItemClickListener().onItemClick(TradeLettersOneAdpter.this, v, helper.getAdapterPosition());

            }
        });
    }
}
