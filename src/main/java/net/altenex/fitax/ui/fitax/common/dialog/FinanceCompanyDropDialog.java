/*
 * Shows a full-width popup that lists enterprise names vertically, with the row at checkedPos
 * highlighted. Tapping a name makes it the checked row, redraws the list, reports the index to the
 * listener if one is set, and closes the popup. Taps on the shadow or the background close it
 * without a choice. init stores the list and the checked index before initView builds the adapter,
 * because binding reads both.
 */
package net.altenex.fitax.ui.fitax.common.dialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.altenex.fitax.R;
import net.altenex.fitax.ui.fitax.data.resp.UserEnterprise;

/**
 * 企业筛选
 */

public class FinanceCompanyDropDialog extends PopupWindow {

    private Context mContext;

    private OnSelectedChangedListener callback;

    private List<UserEnterprise> data;


    /**
     * Index of the highlighted row. A value that matches no position, such as -1 or the list size,
     * highlights nothing.
     */
    private int checkedPos;

    public FinanceCompanyDropDialog(Context context, List<UserEnterprise> data, int checkedPos) {
        super(context);
        init(context, data, checkedPos);
    }

    private void init(Context context, List<UserEnterprise> data, int checkedPos) {
        mContext = context;
        this.data = data;
        this.checkedPos = checkedPos;
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_company_drop_down, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        update();
        setBackgroundDrawable(new BitmapDrawable());
        initView(context, contentView);
    }

    private void initView(Context context, View contentView) {
        RecyclerView recyclerView = contentView.findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        // The adapter keeps the same list object the constructor received, so later changes to
        // that list show once rows are rebound.
        recyclerView.setAdapter(new MyAdapter(data));
        View shadow = contentView.findViewById(R.id.shadow);
        shadow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setOnSelectedChangedListener(OnSelectedChangedListener listener) {
        callback = listener;
    }

    public interface OnSelectedChangedListener {
        void onChanged(int position);
    }

    class MyAdapter extends RecyclerView.Adapter {
        private List<UserEnterprise> mData;

        public MyAdapter(List<UserEnterprise> data) {
            mData = data;
        }

        public void setData(List<UserEnterprise> data) {
            mData = data;
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View content = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_company_drop_down, parent, false);
            return new MyHolder(content);
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            String data = mData.get(position).enterpriseName;
            final MyHolder h = (MyHolder) holder;

            // With checkedPos 2, row 2 gets dark text on light blue, and every other row gets grey
            // text on white.
            if (position == checkedPos) {
                h.tv.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.black_2A2A2A));
                h.itemView.setBackgroundColor(holder.itemView.getContext().getResources().getColor(R.color.blue_ECF7FF));
            } else {
                h.tv.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.grey_666666));
                h.itemView.setBackgroundColor(holder.itemView.getContext().getResources().getColor(R.color.white));
            }
            h.tv.setText(data);
            h.tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // checkedPos takes the holder's current adapter position, while the listener
                    // gets the position captured at bind time. The two agree unless the list
                    // changed after binding.
                    checkedPos = holder.getAdapterPosition();
                    // The full redraw moves the highlight. Because the popup closes right after,
                    // the new highlight is seen only when this same popup is shown again.
                    MyAdapter.this.notifyDataSetChanged();
                    // The null check makes the listener optional: without one, a tap still checks
                    // the row and closes the popup.
                    if (callback != null) callback.onChanged(position);
                    dismiss();
                }
            });
        }

        @Override
        public int getItemCount() {
            // An empty list shows no rows, so only taps on the shadow or background can close the
            // popup.
            return mData.size();
        }

        class MyHolder extends RecyclerView.ViewHolder {
            public TextView tv;

            public MyHolder(View itemView) {
                super(itemView);
                tv = itemView.findViewById(R.id.tv);
            }
        }
    }
}
