/*
 * Shows adviser labels as chips. For every row except the last, a chosen label gets a check icon,
 * white text and a selected background, and an unchosen one gets an add icon, ff6600 text and an
 * unselected background. The last row's icon, colour and selection are left as the layout or
 * recycled view had them. Taps on any row go to the adapter's item click listener with the current
 * adapter position.
 */
package net.altenex.fitax.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import net.altenex.fitax.R;
import net.altenex.fitax.net.beans.HomeAllBean;

public class HomeAdviserAdapter extends BaseQuickAdapter<HomeAllBean.LabelBean, BaseViewHolder> {

    public HomeAdviserAdapter() {
        super(R.layout.adapter_home_adviser);
    }

    @Override
    protected void convert(final BaseViewHolder helper, HomeAllBean.LabelBean item) {

        TextView name = helper.getView(R.id.name);
        RelativeLayout allView = helper.getView(R.id.allView);
        name.setText(item.getName());
        // The value is a boxed Boolean, so the if below needs getChoose to return non-null.
        Boolean choose = item.getChoose();
        // Compares the holder position with the last index: with 4 labels, rows 0 to 2 are styled
        // and row 3 is not.
        if (helper.getPosition() != getData().size() - 1) {
            if (choose) {
                Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.hook);
                // setCompoundDrawables draws nothing without bounds, so they are set to the
                // drawable's minimum size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                name.setCompoundDrawables(drawable, null, null, null);
                name.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                allView.setSelected(true);//背景颜色
            } else {
                Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.icon_add);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                name.setCompoundDrawables(drawable, null, null, null);
                name.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff6600));
                allView.setSelected(false);//背景颜色
            }
        }
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is fetched from the base adapter at click time and must have been
                // set by then.
                getOnItemClickListener().onItemClick(HomeAdviserAdapter.this, v, helper.getAdapterPosition());
            }
        });

    }
}
