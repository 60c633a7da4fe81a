/*
 * Caches the views of a voice row in the OTHER_ family: voice icon, voice time text, two
 * RelativeLayout containers, header avatar and time. It matches MyVoiceVh without the progress bar
 * and failure icon, and all lookups run once in the constructor.
 */
package net.altenex.fitax.im.imadapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import net.altenex.fitax.R;

class OtherVoiceVh extends RecyclerView.ViewHolder {
    public TextView tvTime;
    public ImageView ivBgHeader;
    public TextView ivIconHeader;
    public ImageView ivVoiceIcon;
    public TextView tvVoiceTime;
    /**
     * Declared a RelativeLayout despite the ll prefix, so ll_voice must be a RelativeLayout in
     * this layout, or construction throws ClassCastException.
     */
    public RelativeLayout llVoice;
    public RelativeLayout rlVoice;
    public LinearLayout llMain;
    public View viewLine;

    public OtherVoiceVh(Context mContext, View convertView) {
        super(convertView);
        ivBgHeader = convertView.findViewById(R.id.iv_bg_header);
        ivIconHeader = convertView.findViewById(R.id.iv_icon_header);
        ivVoiceIcon = convertView.findViewById(R.id.iv_voice_icon);
        tvVoiceTime = convertView.findViewById(R.id.tv_voice_time);
        llVoice = convertView.findViewById(R.id.ll_voice);
        rlVoice = convertView.findViewById(R.id.rl_voice);
        // Uses itemView, which super has already set to convertView, so this lookup covers the
        // same row.
        tvTime = itemView.findViewById(R.id.tv_time);
        llMain = convertView.findViewById(R.id.ll_main);
        viewLine = convertView.findViewById(R.id.view_line);

    }
}
