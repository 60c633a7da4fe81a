/*
 * Shows advertisement images four per row, loading each ad's material URL into its image and
 * forwarding clicks on the whole row view to the adapter's item click listener.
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

public class ServiceActivityBottomAdapter extends BaseQuickAdapter<HomeAllBean.AdBean.AdDataBean.DataBean, BaseViewHolder> {

    public ServiceActivityBottomAdapter() {
        super(R.layout.item_service_activity_bottom);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeAllBean.AdBean.AdDataBean.DataBean item) {
        ImageView ivBottom = helper.getView(R.id.iv_bottom);
        ViewGroup.LayoutParams layoutParams = ivBottom.getLayoutParams();
        // The cell width is a quarter of the getMobileWidth value minus dip2px(48); for example,
        // with a width of 1080 and 144 from dip2px, it is (1080 - 144) / 4 = 234.
        layoutParams.width = (DensityUtil.getMobileWidth(mContext) - DensityUtil.dip2px(mContext, 48)) / 4;
        ivBottom.setLayoutParams(layoutParams);

        // A null item still gets its sized cell and click handler; only the image load is skipped.
        if (item != null) {
            DggImageLoader.getInstance().loadImage(mContext, item.getAdMaterial(), ivBottom);
        }

        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getOnItemClickListener().onItemClick(ServiceActivityBottomAdapter.this, v, helper.getPosition());
            }
        });
    }
}
