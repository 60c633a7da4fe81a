/*
 * Icon grid adapter built on the dialog library's adapter, fed by setData with a list of icon
 * models. onBindView looks up the icon, text and container views of a holder and keeps them in
 * fields. onBindViewHolder calls super first and then writes the model's name and icon into
 * whatever views those fields last stored. It also wires a container tap to the listener with the
 * bound position.
 */
package net.altenex.fitax.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import net.altenex.dialog.adapter.DggDialogAdapter;
import net.altenex.dialog.adapter.ViewHolder;
import net.altenex.fitax.R;
import net.altenex.fitax.widgets.pagecard.MyIconModel;

public class DggHomeRightAdapter extends DggDialogAdapter {

    private final Context context;
    private ArrayList<MyIconModel> mTopMenu;
    private ImageView ivIcon;
    private TextView tvDes;
    private OnItemClickListener mOnItemClickListener;
    private RelativeLayout rl;
    public DggHomeRightAdapter(Context context) {
        this.context = context;

    }


    @Override
    public void onBindView(final ViewHolder viewHolder,final int position) {
        ivIcon = viewHolder.getView(R.id.iv_icon);
        tvDes = viewHolder.getView(R.id.tv_des);
        rl = viewHolder.getView(R.id.rl);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder,final int position) {
        super.onBindViewHolder(holder,position);
        // The list is non-null here because getItemCount reports 0 until setData has received a
        // non-empty list.
        final MyIconModel iconModel = mTopMenu.get(position);
        if (iconModel!=null){
            tvDes.setText(iconModel.getName());
            // Glide loads the resource from getIconId, scaled with fitCenter, and shows the
            // default placeholder while loading.
            Glide.with(context).
                    load(iconModel.getIconId()).fitCenter().
                    placeholder(R.mipmap.app_default_home_formats).
                    into(ivIcon);
        }
        rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured from this bind call, so the listener gets the index the row
                // had when bound.
                mOnItemClickListener.onItemClick(position);
            }
        });


    }

    @Override
    public int getLayoutID(int position) {
        return R.layout.itme_home_right;
    }


    @Override
    public int getItemCount() {
        // Returns the list size, or 0 when no list has been set.
        return mTopMenu!= null && mTopMenu.size()>0? mTopMenu.size():0;
    }

    public void setData(ArrayList<MyIconModel> topMenu) {
        // A null or empty list is ignored and the previous list kept, but the adapter is still
        // told to refresh.
        if (topMenu !=null && topMenu.size()>0){
            mTopMenu=topMenu;
        }
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }



}
