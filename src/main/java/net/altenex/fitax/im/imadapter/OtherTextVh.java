/*
 * Caches the views of a text row in the OTHER_ family; unlike MyTextVh it holds no progress bar or
 * failure icon, only the text, header, time and layout views.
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

class OtherTextVh extends RecyclerView.ViewHolder {
    public TextView tvText;
    public ImageView ivBgHeader;
    /**
     * Declared a TextView despite its iv prefix; iv_icon_header must be a TextView, or the lookup
     * throws ClassCastException.
     */
    public TextView ivIconHeader;
    public TextView tvTime;
    public RelativeLayout rlText;
    public LinearLayout llMain;
    public View viewLine;

    public OtherTextVh(Context mContext, View convertView) {
        super(convertView);
        tvText = convertView.findViewById(R.id.tv_text);
        ivBgHeader = convertView.findViewById(R.id.iv_bg_header);
        ivIconHeader = convertView.findViewById(R.id.iv_icon_header);
        // rl_text must be a RelativeLayout and ll_main a LinearLayout in this row layout.
        rlText = convertView.findViewById(R.id.rl_text);
        tvTime = convertView.findViewById(R.id.tv_time);
        llMain = convertView.findViewById(R.id.ll_main);
        viewLine = convertView.findViewById(R.id.view_line);

    }
}
