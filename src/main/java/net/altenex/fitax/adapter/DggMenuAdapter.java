/*
 * BaseQuickAdapter version of the icon grid: each row shows the model's name and loads its icon
 * resource through Glide with a placeholder. A tap on the container reports the holder's adapter
 * position to the listener. setData replaces the backing list reference and refreshes all rows.
 */
package net.altenex.fitax.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.altenex.fitax.R;
import net.altenex.fitax.widgets.pagecard.MyIconModel;

public class DggMenuAdapter extends BaseQuickAdapter<MyIconModel, BaseViewHolder> {

    private OnItemClickListener mOnItemClickListener;

    public DggMenuAdapter(List<MyIconModel> mTopMenu) {
        super(R.layout.itme_home_right, mTopMenu);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MyIconModel item) {
        // A null model leaves the text and image as the recycled view had them; the click handler
        // is still attached.
        if (item != null) {
            helper.setText(R.id.tv_des, item.getName());
            ImageView imageView = helper.getView(R.id.iv_icon);
            Glide.with(mContext).
                    load(item.getIconId()).fitCenter().
                    placeholder(R.mipmap.app_default_home_formats).
                    into(imageView);
        }

        helper.getView(R.id.rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read at click time, so the index matches the current data
                // after inserts or removals.
                mOnItemClickListener.onItemClick(helper.getAdapterPosition());
            }
        });

    }

    public void setData(List<MyIconModel> topMenu) {
        // The caller's list becomes the adapter's data itself, so later changes to that list
        // appear on the next refresh.
        mData = topMenu;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
}
