package net.altenex.fitax.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altenex.dggim.data.RecentContact;
import com.altenex.dggim.msg.MsgTypeEnum;
import com.altenex.dggim.msg.TextMessage;
import com.altenex.library.utils.DataUtils;

import net.altenex.fitax.R;
import net.altenex.fitax.im.HeaderBg;

public class MyMessageListAdapter extends BaseQuickAdapter<RecentContact, MyMessageListAdapter.MyMessageListVH> {

    public MyMessageListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(MyMessageListVH helper, RecentContact item) {
        // "小管" is the name shown when both the nickname and the receive name are empty.
        String name = "小管";
        // Header backgrounds cycle through nameBgList by position.
        helper.ivIconHeader.setBackgroundResource(HeaderBg.nameBgList[helper.getAdapterPosition() % HeaderBg.nameBgList.length]);

        helper.rlItemMessageList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getOnItemClickListener().onItemClick(MyMessageListAdapter.this, helper.rlItemMessageList, helper.getAdapterPosition());
            }
        });

        String receiveName = item.getReceiveName();
        String nickName = item.getNickName();
        // The nickname is preferred over the receive name.
        if (!TextUtils.isEmpty(nickName)) {
            name = nickName;
        } else if (!TextUtils.isEmpty(receiveName)) {
            name = receiveName;
        }
        name = name.trim();

        // The header shows the last character of the trimmed name; a name made only of spaces
        // trims to empty, and substring then throws.
        String substringName = name.substring(name.length() - 1);
        helper.ivIconHeader.setText(substringName);
        helper.tvName.setText(name);
        if (item.getUnReadNum() > 0) {
            helper.tvUnreadCount.setVisibility(View.VISIBLE);
            helper.tvUnreadCount.setText(item.getUnReadNum() > 99 ? "99+" : item.getUnReadNum() + "");
        } else {
            helper.tvUnreadCount.setVisibility(View.GONE);
        }

        String type = item.getMsgType();
        // An empty type becomes "unknown" and the description is hidden; valueOf throws for any
        // type string that is not an enum constant.
        if (TextUtils.isEmpty(type)) {
            type = "unknown";
            helper.tvDes.setVisibility(View.GONE);
        } else {
            helper.tvDes.setVisibility(View.VISIBLE);
        }
        MsgTypeEnum typeEnum = MsgTypeEnum.valueOf(type);

        // Only text messages show their own content; other types, or text that fails to parse,
        // show the type's tip.
        if (typeEnum == MsgTypeEnum.text) {
            TextMessage textMessage = TextMessage.buildMessage(item.getLastContent());
            if (textMessage != null && !TextUtils.isEmpty(textMessage.getText())) {
                helper.tvDes.setText(textMessage.getText());
            } else {
                helper.tvDes.setText(typeEnum.getSendMessageTip());
            }
        } else {
            helper.tvDes.setText(typeEnum.getSendMessageTip());
        }

        long lastTime = item.getLastMsgTime();
        if (lastTime > 0) {
            helper.tvTime.setText(DataUtils.converTime(lastTime));
            helper.tvTime.setVisibility(View.VISIBLE);
        } else {
            helper.tvTime.setVisibility(View.GONE);
        }

        // The divider is hidden only under the last row.
        if (mData != null && mData.size() > 0) {
            if (helper.getAdapterPosition() == mData.size() - 1) {
                helper.viewLine.setVisibility(View.GONE);
            } else {
                helper.viewLine.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Puts the contact at the top of the list and redraws the whole list.
     */
    public void addDataToOne(RecentContact recentContact) {
        if (recentContact != null) {
            mData.add(0, recentContact);
            notifyDataSetChanged();
        }
    }

    class MyMessageListVH extends BaseViewHolder {
        public TextView ivIconHeader;
        public RelativeLayout rlItemMessageList;
        public TextView tvName;
        public TextView tvAlias;
        public TextView tvTime;
        public TextView tvDes;
        public TextView tvUnreadCount;
        public View viewLine;

        public MyMessageListVH(View view) {
            super(view);
            ivIconHeader = view.findViewById(R.id.iv_icon_header);
            rlItemMessageList = view.findViewById(R.id.rl_item_message_list);
            tvName = view.findViewById(R.id.tv_name);
            tvAlias = view.findViewById(R.id.tv_alias);
            tvTime = view.findViewById(R.id.tv_time);
            tvDes = view.findViewById(R.id.tv_des);
            tvUnreadCount = view.findViewById(R.id.tv_unread_count);
            viewLine = view.findViewById(R.id.view);
        }
    }
}
