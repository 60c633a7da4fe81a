/*
 * Shows message categories as equal-width cells, each with a name, last send time, last content
 * preview, an unread-count badge and a circular avatar. The custom MessageViewHolder creates the
 * badge once per inflated row and binds it to the tv_num view. convert then only updates the badge
 * text or hides it. Cell clicks go to the OnClassifyItemListener together with the bound category.
 */
package net.altenex.fitax.adapter;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altenex.library.utils.DataUtils;

import java.util.List;

import net.altenex.fitax.R;
import net.altenex.fitax.bean.MessageClassifyBean;
import net.altenex.fitax.uitls.DensityUtil;
import net.altenex.fitax.uitls.DggImageLoader;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

public class MessageClassifyAdapter extends BaseQuickAdapter<MessageClassifyBean, MessageClassifyAdapter.MessageViewHolder> {
    private OnClassifyItemListener onClassifyItemListener;

    public MessageClassifyAdapter(List<MessageClassifyBean> data) {
        super(R.layout.layout_item_message, data);
    }

    @Override
    protected void convert(MessageViewHolder helper, final MessageClassifyBean item) {
        RelativeLayout rl_message = helper.rl_message;
        final ViewGroup.LayoutParams layoutParams = rl_message.getLayoutParams();
        // The width from getMobileWidth is shared among the categories, with at most four per
        // width: with 3 categories each cell gets a third of it, and with 6 each gets a quarter.
        if (mData != null && mData.size() > 0) {
            if (mData.size() > 4) {
                layoutParams.width = DensityUtil.getMobileWidth(mContext) / 4;
            } else {
                layoutParams.width = DensityUtil.getMobileWidth(mContext) / mData.size();
            }
            rl_message.setLayoutParams(layoutParams);
        }


        if (item != null) {
            // The name is written only when non-empty, so an empty name leaves the text view as it
            // was.
            if (!TextUtils.isEmpty(item.getCodeName())) {
                helper.setText(R.id.tv_message, item.getCodeName());
            }
            // A send time of zero is treated as no message, so the time text is blanked instead of
            // formatted.
            if (item.getMessage().getSendTime() != 0) {
                helper.setText(R.id.tv_time, DataUtils.converTime(item.getMessage().getSendTime()));
            } else {
                helper.setText(R.id.tv_time, "");
            }

            if (item.getMessage().getMessageContent() != null) {
                helper.setText(R.id.tv_content, item.getMessage().getMessageContent().getContent());
            } else {
                helper.setText(R.id.tv_content, "暂无");
            }

            helper.setOnClickListener(R.id.rl_message, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClassifyItemListener != null) {
                        onClassifyItemListener.onClick(v, item);
                    }
                }
            });

            // A count of zero hides the badge; counts above 99 show as "99+", so 120 shows "99+"
            // while 7 shows "7".
            if (item.getCount() == 0) {
                helper.badge.hide(false);
            } else {
                if (item.getCount() > 99) {
                    helper.badge.setBadgeText("99+");
                } else {
                    helper.badge.setBadgeText(item.getCount() + "");
                }

            }

            ImageView view = helper.getView(R.id.iv_message);
            DggImageLoader.getInstance().loadCircleImage(mContext, item.getHeadImg(), view, 44);

        }


    }

    public void setOnClassifyItemListener(OnClassifyItemListener onClassifyItemListener) {
        this.onClassifyItemListener = onClassifyItemListener;
    }

    public interface OnClassifyItemListener {
        void onClick(View v, MessageClassifyBean bean);
    }

    /**
     * The holder reads the adapter's mContext to build the badge, which is why it is an inner
     * class rather than a static one.
     */
    public class MessageViewHolder extends BaseViewHolder {
        Badge badge;
        public RelativeLayout rl_message;

        public MessageViewHolder(View view) {
            super(view);
            TextView textView = view.findViewById(R.id.tv_num);
            badge = new QBadgeView(mContext).setShowShadow(false)
                    .setBadgeBackgroundColor(mContext.getResources().getColor(R.color.red_3b))
                    .bindTarget(textView)
                    .setBadgeGravity(Gravity.CENTER)
                    .setBadgeTextSize(10, true);
            rl_message = view.findViewById(R.id.rl_message);
        }

    }

}
