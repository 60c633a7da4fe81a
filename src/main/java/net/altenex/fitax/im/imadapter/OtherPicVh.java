/*
 * Caches the picture, header avatar, time, container and line views of a picture row in the OTHER_
 * family, each found once in the constructor.
 */
package net.altenex.fitax.im.imadapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import net.altenex.fitax.R;

class OtherPicVh extends RecyclerView.ViewHolder {
    public ImageView iv_pic_im;
    public ImageView ivBgHeader;
    public TextView ivIconHeader;
    public TextView tvTime;
    public LinearLayout llMain;
    public View viewLine;

    public OtherPicVh(Context mContext, View convertView) {
        super(convertView);
        iv_pic_im = convertView.findViewById(R.id.iv_pic_im);
        // itemView is the same view as convertView after super, so mixing the two still searches
        // one row.
        ivBgHeader = itemView.findViewById(R.id.iv_bg_header);
        ivIconHeader = itemView.findViewById(R.id.iv_icon_header);
        tvTime = convertView.findViewById(R.id.tv_time);
        llMain = convertView.findViewById(R.id.ll_main);
        viewLine = convertView.findViewById(R.id.view_line);

    }
}
