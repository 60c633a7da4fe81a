package net.altenex.fitax.im.imadapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import net.altenex.fitax.R;

/**
 * Holder for the user's own voice message; llVoice is a RelativeLayout despite its name, and the
 * field type must match the layout.
 */
public class MyVoiceVh extends RecyclerView.ViewHolder {
    public TextView tvTime;
    public ImageView ivBgHeader;
    public TextView ivIconHeader;
    public ImageView ivVoiceIcon;
    public TextView tvVoiceTime;
    public ProgressBar pbIm;
    public ImageView ivSendFail;
    public RelativeLayout llVoice;
    public RelativeLayout rlVoice;
    public LinearLayout llMain;
    public View viewLine;

    /**
     * Both ll_voice and rl_voice must exist in the layout as RelativeLayouts, or the lookup throws
     * ClassCastException.
     */
    public MyVoiceVh(Context mContext, View convertView) {
        super(convertView);
        ivBgHeader = convertView.findViewById(R.id.iv_bg_header);
        ivIconHeader = convertView.findViewById(R.id.iv_icon_header);
        ivVoiceIcon = convertView.findViewById(R.id.iv_voice_icon);
        tvVoiceTime = convertView.findViewById(R.id.tv_voice_time);
        llVoice = convertView.findViewById(R.id.ll_voice);
        rlVoice = convertView.findViewById(R.id.rl_voice);
        tvTime = convertView.findViewById(R.id.tv_time);
        ivSendFail = convertView.findViewById(R.id.iv_send_fail);
        pbIm = convertView.findViewById(R.id.pb_im);
        llMain = convertView.findViewById(R.id.ll_main);
        viewLine = convertView.findViewById(R.id.view_line);

    }
}
