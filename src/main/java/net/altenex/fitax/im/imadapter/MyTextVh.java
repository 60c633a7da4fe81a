/*
 * Caches the child views of a text row in the MY_ family: the message text and its container, a
 * header avatar, the time, and a progress bar and failure icon. The constructor looks each one up
 * once in the row view, so a binder only reads fields.
 */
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

class MyTextVh extends RecyclerView.ViewHolder {
    public TextView tvText;
    public TextView tvTime;
    public ImageView ivBgHeader;
    /**
     * Declared a TextView despite its iv prefix; iv_icon_header must be a TextView, or
     * construction throws ClassCastException.
     */
    public TextView ivIconHeader;
    public ProgressBar pbIm;
    public ImageView ivSendFail;
    public LinearLayout llMain;
    public View viewLine;
    public RelativeLayout rlText;

    public MyTextVh(Context mContext, View convertView) {
        super(convertView);
        tvText = convertView.findViewById(R.id.tv_text);
        tvTime = convertView.findViewById(R.id.tv_time);
        ivBgHeader = convertView.findViewById(R.id.iv_bg_header);
        ivIconHeader = convertView.findViewById(R.id.iv_icon_header);
        ivSendFail = convertView.findViewById(R.id.iv_send_fail);
        pbIm = convertView.findViewById(R.id.pb_im);
        llMain = convertView.findViewById(R.id.ll_main);
        viewLine = convertView.findViewById(R.id.view_line);
        // Each lookup gives null when the layout lacks the id, so a binder must check any view
        // that a given row layout may omit.
        rlText = convertView.findViewById(R.id.rl_text);

    }
}
