/*
 * Lists messages with send time, title and content text. Each row click is forwarded to the
 * OnMessageClickListener together with the bound message. clearData empties the adapter's data
 * list in place and refreshes the view.
 */
package net.altenex.fitax.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altenex.library.utils.DataUtils;

import java.util.List;

import net.altenex.fitax.R;
import net.altenex.fitax.bean.MessageBean;
import net.altenex.fitax.bean.UrlBean;

public class MessageListAdapter extends BaseQuickAdapter<MessageBean, BaseViewHolder> {
    private OnMessageClickListener onMessageClickListener;

    public MessageListAdapter(List<MessageBean> data) {
        super(R.layout.layout_message_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MessageBean item) {
        helper.setText(R.id.tv_time, DataUtils.converTime(item.getSendTime()));
        helper.setText(R.id.tv_title, item.getTitle());
        // Content is cleared when absent, so a recycled row does not keep text from an earlier
        // message.
        if (item.getMessageContent() != null) {
            // Inside a present content object, a null or empty content string also shows as an
            // empty string.
            helper.setText(R.id.tv_content, TextUtils.isEmpty(item.getMessageContent().getContent()) ? "" : item.getMessageContent().getContent());
        } else {
            helper.setText(R.id.tv_content, "");
        }

        final TextView view = helper.getView(R.id.tv_content);


        helper.setOnClickListener(R.id.rl_message, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are ignored until a listener has been set.
                if (onMessageClickListener != null) {
                    onMessageClickListener.onClick(v, item);
                }
            }
        });

    }

    /**
     * Clears mData itself and redraws, leaving the adapter empty until new data is added.
     */
    public void clearData() {
        mData.clear();
        notifyDataSetChanged();
    }

    public void setOnMessageClickListener(OnMessageClickListener onMessageClickListener) {
        this.onMessageClickListener = onMessageClickListener;
    }

    /**
     * This adapter calls only onClick; onComment is part of the interface for implementers to
     * provide.
     */
    public interface OnMessageClickListener {
        void onClick(View v, MessageBean bean);

        void onComment(View v, UrlBean bean);
    }

}
