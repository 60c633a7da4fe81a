/*
 * Binds each ClassifyItemBean to a layout_service_item row, showing name, slogan, a price split
 * into whole and fractional parts, a struck-through market price, the sales count and a rounded
 * image. Taps on the row container go to the listener given to setOnItemClickListener, which must
 * be set before any row is tapped because the click handler calls it directly.
 */
package net.altenex.fitax.adapter;

import android.graphics.Paint;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.altenex.fitax.R;
import net.altenex.fitax.bean.ClassifyItemBean;
import net.altenex.fitax.uitls.DggImageLoader;
import net.altenex.fitax.uitls.StringUtils;

public class ServiceAdapter extends BaseQuickAdapter<ClassifyItemBean, BaseViewHolder> {

    /**
     * These fields hold the views of whichever row was bound most recently, since each convert
     * call overwrites them.
     */
    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvOtherMoney;
    private TextView tvSalesVolume;
    private RelativeLayout rlItemProduct;
    private ServiceAdapter.OnItemClickListener mOnItemClickListener;

    public ServiceAdapter(List<ClassifyItemBean> data) {
        super(R.layout.layout_service_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ClassifyItemBean item) {
        Log.e("StringUtils", StringUtils.getMoney(item.getComDefaultSkuPricea()));
        // The formatted default SKU price is split by StringUtils.getRegexMoney, and lines below
        // read the first two parts of the result.
        String[] money = StringUtils.getRegexMoney(StringUtils.getMoney(item.getComDefaultSkuPricea()));
        ImageView ivClassfiy = helper.getView(R.id.iv_service);
        tvTitle = helper.getView(R.id.tv_title);
        tvContent = helper.getView(R.id.tv_content);
        tvOtherMoney = helper.getView(R.id.tv_other_money);
        tvSalesVolume = helper.getView(R.id.tv_sales_volume);
        rlItemProduct = helper.getView(R.id.rl_item_product);
        if (item != null) {
            //商品名称
            tvTitle.setText(item.getComName());
            //内容
            tvContent.setText(item.getComSlogan());
            //开票价格
            helper.setText(R.id.tv_money, money.length == 1 ? "0." : money[0] + ".");
            helper.setText(R.id.tv_money_c, money.length == 1 ? "00" : money[1]);
            //原价
            tvOtherMoney.setText("￥" + StringUtils.getMoney(item.getComSkuMarketPrice()));
            //原价添加中间线
            tvOtherMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            //销量
            tvSalesVolume.setText("销量" + item.getComSalesVolumeSum());
        }
        //商品图片
        DggImageLoader.getInstance().loadRoundedCornersImage(mContext, item.getComDefaultSkuImg(), ivClassfiy,
                R.mipmap.img_default_80, 4, 80, 80);

        // A new listener is attached on every bind and captures this item, so a tap reports the
        // item currently shown in the recycled row.
        rlItemProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClick(item);
            }
        });
    }

    public void setOnItemClickListener(ServiceAdapter.OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(ClassifyItemBean data);
    }
}
