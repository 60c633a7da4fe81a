/*
 * Binds each hot-recommendation entry to one row of layout_item_hot: its name, an icon loaded from
 * its URL, and an optional label bubble. The bubble's title and border colour come from JSON held
 * in the entry's getFiled1 value. Row clicks are forwarded to the item click listener registered
 * on the adapter, with the holder's position.
 */
package net.altenex.fitax.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;

import net.altenex.fitax.R;
import net.altenex.fitax.bean.MenuMsgsBean;
import net.altenex.fitax.uitls.DggImageLoader;
import net.altenex.dialog.bubble.BubbleLayout;
import net.altenex.fitax.widgets.pagecard.MyIconModel;

/**
 * @packgename: net.altenex.fitax.adapter.HotRecommendAdapter
 * description: 热门推荐adapter
 */
public class HotRecommendAdapter extends BaseQuickAdapter<MenuMsgsBean, BaseViewHolder> {
    private ImageView ivHotIcon;
    private TextView tvHotDes;

    public HotRecommendAdapter() {
        super(R.layout.layout_item_hot);
    }

    @Override
    protected void convert(BaseViewHolder helper, MenuMsgsBean item) {
        ivHotIcon = helper.getView(R.id.iv_hot_icon);
        tvHotDes = helper.getView(R.id.tv_hot_des);
        tvHotDes.setText(item.getName());
        DggImageLoader.getInstance().loadImage(mContext, item.getIconUrl(), ivHotIcon);
        // Gson returns null for a null or empty JSON string, which hides the bubble; setVisible
        // runs on every bind so a recycled row does not keep a label from another entry.
        MyIconModel.LableMessage model = new Gson().fromJson(item.getFiled1(), MyIconModel.LableMessage.class);
        helper.setVisible(R.id.bubble, model != null);
        if (model != null) {
            helper.setText(R.id.lableTxt, model.getTitle());
            BubbleLayout bubble = helper.getView(R.id.bubble);
            bubble.setBordBackground(model.getColor());
        }

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getOnItemClickListener().onItemClick(HotRecommendAdapter.this, v, helper.getPosition());
            }
        });
    }
}
