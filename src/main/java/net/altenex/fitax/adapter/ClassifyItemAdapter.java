/*
 * Binds each catalogue item row: the default SKU price is formatted and split into integer and
 * fraction text views, the thumbnail is loaded at 68 by 68, and the label badge appears only when
 * a label name exists. A tap on the row goes to an optional listener along with the row's position
 * and bean. The listener is read at click time, not at bind time, so it can be set or replaced
 * after rows are bound.
 */
package net.altenex.fitax.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.altenex.fitax.R;
import net.altenex.fitax.bean.ClassifyItemBean;
import net.altenex.fitax.uitls.DggImageLoader;
import net.altenex.fitax.uitls.StringUtils;

public class ClassifyItemAdapter extends BaseQuickAdapter<ClassifyItemBean, BaseViewHolder> {

    private OnClassifyClickListener onClassifyClickListener;

    public ClassifyItemAdapter(List<ClassifyItemBean> datas) {
        super(R.layout.layout_classify_item, datas);
    }

    public void setOnClassifyClickListener(OnClassifyClickListener onClassifyClickListener) {
        this.onClassifyClickListener = onClassifyClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ClassifyItemBean item) {
        // Logs the formatted price at error level under the tag "StringUtils"; it has no effect on
        // what is displayed.
        Log.e("StringUtils", StringUtils.getMoney(item.getComDefaultSkuPricea()));
        // The formatted price is split into integer and decimal parts; a single-element result is
        // shown as "0." and "00" rather than indexing money[1].
        String[] money = StringUtils.getRegexMoney(StringUtils.getMoney(item.getComDefaultSkuPricea()));
        ImageView ivClassfiy = helper.getView(R.id.iv_classify);
        // An empty label name hides the badge; its text is still set below, so a recycled row
        // never keeps an older label.
        helper.setVisible(R.id.tv_lab, !TextUtils.isEmpty(item.getCompLabelName()));
        DggImageLoader.getInstance().loadImageCon(mContext, item.getComDefaultSkuImg(), ivClassfiy, 68, 68);
        // A missing name falls back to a fixed placeholder text; for a price split as ["12", "50"]
        // the two views show "12." and "50".
        helper.setText(R.id.tv_title, TextUtils.isEmpty(item.getComName()) ? "暂无" : item.getComName())
                .setText(R.id.tv_lab, item.getCompLabelName())
                .setText(R.id.tv_money, money.length == 1 ? "0." : money[0] + ".")
                .setText(R.id.tv_money_c, money.length == 1 ? "00" : money[1])
                .setOnClickListener(R.id.rl_item, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onClassifyClickListener != null) {
                            // getLayoutPosition is read when the click happens, so the position
                            // reflects where the row is now rather than where it was when bound.
                            onClassifyClickListener.onClassifyClick(helper.getLayoutPosition(), item);
                        }

                    }
                });

    }


    public interface OnClassifyClickListener {
        void onClassifyClick(int position, ClassifyItemBean classifyItemBean);
    }
}
