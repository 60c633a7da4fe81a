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
 * cast must match the layout.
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
     * Both ll_voice and rl_voice must exist in the layout as RelativeLayouts, or the cast throws
     * ClassCastException.
     */
    public MyVoiceVh(Context mContext, View convertView) {
        super(convertView);
        ivBgHeader = (ImageView) convertView.findViewById(R.id.iv_bg_header);
        ivIconHeader = (TextView) convertView.findViewById(R.id.iv_icon_header);
        ivVoiceIcon = (ImageView) convertView.findViewById(R.id.iv_voice_icon);
        tvVoiceTime = (TextView) convertView.findViewById(R.id.tv_voice_time);
        llVoice = (RelativeLayout) convertView.findViewById(R.id.ll_voice);
        rlVoice = (RelativeLayout) convertView.findViewById(R.id.rl_voice);
        tvTime = (TextView) convertView.findViewById(R.id.tv_time);
        ivSendFail = (ImageView) convertView.findViewById(R.id.iv_send_fail);
        pbIm = (ProgressBar) convertView.findViewById(R.id.pb_im);
        llMain = (LinearLayout) convertView.findViewById(R.id.ll_main);
        viewLine = convertView.findViewById(R.id.view_line);

    }
}
