/*
 * Shows advertisement images two per row, sizing each image from the getMobileWidth value, loading
 * the ad's material URL into it and forwarding row clicks to the adapter's item click listener.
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

public class ServiceActivityTopAdapter extends BaseQuickAdapter<HomeAllBean.AdBean.AdDataBean.DataBean, BaseViewHolder> {
    private ImageView ivTop;

    public ServiceActivityTopAdapter() {
        super(R.layout.item_service_activity_top);
    }

    @Override
    protected void convert(final BaseViewHolder helper, HomeAllBean.AdBean.AdDataBean.DataBean item) {
        ivTop = helper.getView(R.id.iv_top);
        ViewGroup.LayoutParams layoutParams = ivTop.getLayoutParams();
        // The cell width is half of the getMobileWidth value minus dip2px(32); for example, with a
        // width of 1080 and 96 from dip2px, it is (1080 - 96) / 2 = 492.
        layoutParams.width = (DensityUtil.getMobileWidth(mContext) - DensityUtil.dip2px(mContext,32)) / 2;
        ivTop.setLayoutParams(layoutParams);

        if (item != null) {
            DggImageLoader.getInstance().loadImage(mContext, item.getAdMaterial(), ivTop);
        }

        // The position is read from the holder when the click happens, not when the row was bound.
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getOnItemClickListener().onItemClick(ServiceActivityTopAdapter.this,v,helper.getPosition());
            }
        });
    }
}
