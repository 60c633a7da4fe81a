/*
 * Caches the child views of a file message row, so a binder can set icon, name, size and time
 * without searching the view tree again. The constructor resolves each field once from the
 * inflated row.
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

class MyFileVh extends RecyclerView.ViewHolder {
    public LinearLayout llMain;
    public View viewLine;
    public TextView tvTime;
    public ImageView ivFileIcon;
    public TextView tvFileName;
    public TextView tvFileSize;
    public RelativeLayout rlContent;

    /**
     * Each lookup yields null when the row layout lacks that id, and a field typed differently
     * from its view throws ClassCastException here.
     */
    public MyFileVh(Context mContext, View convertView) {
        super(convertView);
        ivFileIcon = convertView.findViewById(R.id.iv_file_icon);
        tvFileName = convertView.findViewById(R.id.tv_file_name);
        tvFileSize = convertView.findViewById(R.id.tv_file_size);
        tvTime = convertView.findViewById(R.id.tv_time);
        rlContent = convertView.findViewById(R.id.rl_content);
        // itemView was set to convertView by super, so this searches the same row as the other
        // lookups.
        llMain = itemView.findViewById(R.id.ll_main);
        viewLine = convertView.findViewById(R.id.view_line);


    }
}
