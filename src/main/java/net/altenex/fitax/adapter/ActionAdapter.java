/*
 * Binds each MenuMsgsBean to a menu tile with a title, an icon and a count badge, and reports tile
 * taps to one registered listener. The badge is built once per view holder in ActionViewHolder,
 * and convert only changes its text or hides it, so recycled tiles reuse the same badge view.
 * Click handlers read the holder's layout position when tapped, not when bound.
 */
package net.altenex.fitax.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.altenex.fitax.R;
import net.altenex.fitax.bean.MenuMsgsBean;
import net.altenex.fitax.uitls.DggImageLoader;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

public class ActionAdapter extends BaseQuickAdapter<MenuMsgsBean, ActionAdapter.ActionViewHolder> {

    /**
     * Optional receiver of tile taps; taps do nothing while it is null.
     */
    private OnActionClickItemItemListener onActionClickItemItemListener;

    public ActionAdapter(List<MenuMsgsBean> data) {
        super(R.layout.layout_action_item, data);
    }

    @Override
    protected void convert(ActionViewHolder helper, MenuMsgsBean item) {
        helper.setText(R.id.tv_title, item.getName());
        ImageView ivImage = helper.getView(R.id.iv_image);
        // The URL image is requested first; a non-null, non-zero test icon below is requested
        // second into the same ImageView.
        if (!TextUtils.isEmpty(item.getIconUrl())) {
            DggImageLoader.getInstance()
                    .loadImage(mContext, item.getIconUrl(), ivImage);
        }
        if (item.getTestIcon() != null && item.getTestIcon() != 0) {
            DggImageLoader.getInstance()
                    .loadImage(mContext, item.getTestIcon(), ivImage);
        }

        helper.getView(R.id.rl_main)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onActionClickItemItemListener != null) {
                            // The position is read at click time, so it reflects rows inserted or
                            // removed since this tile was bound.
                            onActionClickItemItemListener.onActionClick(helper.getLayoutPosition(), item);
                        }
                    }
                });
        // A count of 0 hides the badge and counts above 99 are capped as text, e.g. 150 shows
        // "99+" while 7 shows "7".
        if (item.getNum() == 0) {
            helper.badge.hide(false);
        } else {
            if (item.getNum() > 99) {
                helper.badge.setBadgeText("99+");
            } else {
                helper.badge.setBadgeText(String.valueOf(item.getNum()));
            }
        }
    }


    /**
     * Inner rather than static because building the badge needs the adapter's mContext.
     */
    public class ActionViewHolder extends BaseViewHolder {

        Badge badge;

        public ActionViewHolder(View view) {
            super(view);
            RelativeLayout rl_item = view.findViewById(R.id.rl_item);
            // The badge is attached to rl_item once per holder, with a white 1.5 stroke, no shadow
            // and the red_3b background.
            badge = new QBadgeView(mContext)
                    .bindTarget(rl_item)
                    .setBadgePadding(6, true)
                    .setGravityOffset(0, 8, true)
                    .setBadgeBackgroundColor(mContext.getResources()
                            .getColor(R.color.red_3b))
                    .setBadgeTextSize(10, true)
                    .stroke(Color.WHITE, 1.5f, true)
                    .setShowShadow(false);
        }
    }

    public void setOnActionClickItemItemListener(OnActionClickItemItemListener onActionClickItemItemListener) {
        this.onActionClickItemItemListener = onActionClickItemItemListener;
    }

    public interface OnActionClickItemItemListener {

        void onActionClick(int position, MenuMsgsBean item);
    }

}
