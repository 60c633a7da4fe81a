/*
 * Binds video course cards, each sized to half the available width and filled with a rounded
 * cover, a name and a detail text, and forwards card taps to the adapter's item click listener.
 */
package net.altenex.fitax.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import net.altenex.fitax.R;
import net.altenex.fitax.bean.BusinessSchoolBean;
import net.altenex.fitax.uitls.DensityUtil;
import net.altenex.fitax.uitls.DggImageLoader;

public class BusinessSchoolAdapter extends BaseQuickAdapter<BusinessSchoolBean.RowsBean, BaseViewHolder> {
    /**
     * These fields hold the views of whichever row was bound last; every convert call reassigns
     * them before use.
     */
    private ImageView ivLiveBg;
    private TextView tvTitle;
    private TextView tvDes;
    private LinearLayout llLive;

    public BusinessSchoolAdapter() {
        super(R.layout.item_business_school);
    }

    @Override
    protected void convert(BaseViewHolder helper, BusinessSchoolBean.RowsBean item) {
        ivLiveBg = helper.getView(R.id.iv_live_bg);
        tvTitle = helper.getView(R.id.tv_title);
        tvDes = helper.getView(R.id.tv_des);

        llLive = helper.getView(R.id.ll_live);
        ViewGroup.LayoutParams params = llLive.getLayoutParams();
        // Screen width minus 36dp, halved; for example a 1080px screen with dip2px returning 108
        // gives (1080 - 108) / 2 = 486px per card.
        int total = DensityUtil.getMobileWidth(mContext) - DensityUtil.dip2px(mContext, 36);
        params.width = total / 2;//itemview的宽度
        llLive.setLayoutParams(params);


        if (item != null) {
            //每项具体赋值
            DggImageLoader.getInstance()
                    .loadRoundedCornersImage(mContext, item.getVidioFacePicture(), ivLiveBg, R.mipmap.img_default_80, 4f);
            tvTitle.setText(item.getVidioName());
            tvDes.setText(item.getVidioDetail());
        }
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The holder position is read at tap time, and the listener is the one set through
                // the base adapter.
                getOnItemClickListener().onItemClick(BusinessSchoolAdapter.this, view, helper.getPosition());
            }
        });
    }
}
