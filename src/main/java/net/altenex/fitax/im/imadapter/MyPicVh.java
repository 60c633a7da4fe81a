package net.altenex.fitax.im.imadapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import net.altenex.fitax.R;

/**
 * Holder for the user's own picture message; the progress bar and fail icon show send state.
 */
public class MyPicVh extends RecyclerView.ViewHolder {
    public ImageView iv_pic_im_my;
    public ImageView ivBgHeader;
    public TextView ivIconHeader;
    public TextView tvTime;
    public ProgressBar pbIm;
    public ImageView ivSendFail;
    public LinearLayout llMain;
    public View viewLine;

    public MyPicVh(Context mContext, View convertView) {
        super(convertView);
        // Every lookup returns null if the inflated layout lacks that id, and the cast then passes
        // silently.
        iv_pic_im_my = (ImageView) convertView.findViewById(R.id.iv_pic_im_my);
        ivBgHeader = (ImageView) convertView.findViewById(R.id.iv_bg_header);
        ivIconHeader = (TextView) convertView.findViewById(R.id.iv_icon_header);
        tvTime = (TextView) convertView.findViewById(R.id.tv_time);
        ivSendFail = (ImageView) convertView.findViewById(R.id.iv_send_fail);
        pbIm = (ProgressBar) convertView.findViewById(R.id.pb_im);
        llMain = (LinearLayout) convertView.findViewById(R.id.ll_main);
        viewLine = convertView.findViewById(R.id.view_line);

    }
}
