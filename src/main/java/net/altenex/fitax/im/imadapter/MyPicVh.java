/*
 * Caches the views of a picture row in the MY_ family: the picture, a header avatar, the time, and
 * a progress bar and failure icon. Every lookup runs once in the constructor against the row
 * passed to the superclass, so a binder reads fields instead of searching.
 */
package net.altenex.fitax.im.imadapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import net.altenex.fitax.R;

public class MyPicVh extends RecyclerView.ViewHolder {
    public ImageView iv_pic_im_my;
    public ImageView ivBgHeader;
    /**
     * Declared a TextView despite its iv prefix, so iv_icon_header must be a TextView in this
     * layout, or the assignment in the constructor throws ClassCastException.
     */
    public TextView ivIconHeader;
    public TextView tvTime;
    public ProgressBar pbIm;
    public ImageView ivSendFail;
    public LinearLayout llMain;
    public View viewLine;

    public MyPicVh(Context mContext, View convertView) {
        super(convertView);
        // Every lookup returns null if the inflated layout lacks that id, and the assignment then passes
        // silently.
        iv_pic_im_my = convertView.findViewById(R.id.iv_pic_im_my);
        ivBgHeader = convertView.findViewById(R.id.iv_bg_header);
        ivIconHeader = convertView.findViewById(R.id.iv_icon_header);
        tvTime = convertView.findViewById(R.id.tv_time);
        ivSendFail = convertView.findViewById(R.id.iv_send_fail);
        // pb_im must be a ProgressBar and iv_send_fail an ImageView, matching their field types.
        pbIm = convertView.findViewById(R.id.pb_im);
        llMain = convertView.findViewById(R.id.ll_main);
        viewLine = convertView.findViewById(R.id.view_line);

    }
}
