/*
 * Caches the views of a file row in the OTHER_ family, adding a header avatar and a second
 * RelativeLayout to the file icon, name, size and time fields. The constructor resolves all ten
 * fields once from the row, so a binder reads them instead of searching the tree.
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

class OtherFileVh extends RecyclerView.ViewHolder {
    public RelativeLayout rlImFileMy;
    public TextView tvTime;
    public ImageView ivBgHeader;
    /**
     * Declared a TextView despite its iv prefix, so iv_icon_header must be a TextView in this
     * layout.
     */
    public TextView ivIconHeader;
    public ImageView ivFileIcon;
    public TextView tvFileName;
    public TextView tvFileSize;
    public LinearLayout llMain;
    public View viewLine;
    public RelativeLayout rlContent;

    public OtherFileVh(Context mContext, View convertView) {
        super(convertView);
        tvTime = convertView.findViewById(R.id.tv_time);
        ivBgHeader = convertView.findViewById(R.id.iv_bg_header);
        ivIconHeader = convertView.findViewById(R.id.iv_icon_header);
        tvFileName = convertView.findViewById(R.id.tv_file_name);
        ivFileIcon = convertView.findViewById(R.id.iv_file_icon);
        tvFileSize = convertView.findViewById(R.id.tv_file_size);
        rlContent = convertView.findViewById(R.id.rl_content);
        // Both rl_content and rl_im_file_my are read as RelativeLayouts; either id bound to
        // another view class throws ClassCastException during construction.
        rlImFileMy = convertView.findViewById(R.id.rl_im_file_my);
        llMain = convertView.findViewById(R.id.ll_main);
        viewLine = convertView.findViewById(R.id.view_line);

    }
}
