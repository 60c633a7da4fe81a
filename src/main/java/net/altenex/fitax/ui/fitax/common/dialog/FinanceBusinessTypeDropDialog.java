/*
 * Shows a full-width popup with a horizontal row of business type names read from a string array
 * resource. Only the first entry works: it is drawn dark and closes the popup. Every other entry
 * is drawn light and shows a toast saying coming soon. Taps on the shadow view or on the popup's
 * background also close it.
 */
package net.altenex.fitax.ui.fitax.common.dialog;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.List;

import net.altenex.fitax.R;
import net.altenex.fitax.ui.fitax.util.ScreenSizeUtil;

/**
 * 科目类型筛选
 */

public class FinanceBusinessTypeDropDialog extends PopupWindow {

    private Context mContext;

    private OnSelectedChangedListener callback;


    public FinanceBusinessTypeDropDialog(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        // Inflated with no parent, so the window size comes only from the setWidth and setHeight
        // calls below.
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_agent_account_drop_down, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A PopupWindow is dismissed by outside taps only when it has a background. The empty
        // BitmapDrawable gives it one without drawing anything.
        setOutsideTouchable(true);
        update();
        setBackgroundDrawable(new BitmapDrawable());
        initView(context, contentView);
    }

    private void initView(Context context, View contentView) {
        String[] allBusinessType = context.getResources().getStringArray(R.array.finance_business_type_name);
        // Arrays.asList gives a fixed-size list over the resource array, in resource order.
        List<String> data = Arrays.asList(allBusinessType);

        RecyclerView recyclerView = contentView.findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        // Each item gets 20 dp of spacing on the left, 10 dp on top and 16 dp at the bottom,
        // converted to pixels by ScreenSizeUtil. The right side stays 0.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.left = ScreenSizeUtil.Dp2Px(context, 20);
                outRect.top = ScreenSizeUtil.Dp2Px(context, 10);
                outRect.bottom = ScreenSizeUtil.Dp2Px(context, 16);
            }
        });
        recyclerView.setAdapter(new MyAdapter(data));

        View shadow = contentView.findViewById(R.id.shadow);
        shadow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Taps on the root that no child view consumes also close the popup.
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

    /**
     * The adapter uses the raw type, so onBindViewHolder casts to MyHolder. The cast holds because
     * onCreateViewHolder only returns MyHolder.
     */
    class MyAdapter extends RecyclerView.Adapter {
        private List<String> mData;

        public MyAdapter(List<String> data) {
            mData = data;
        }

        /**
         * Swaps in the new list and redraws every row. Row 0 stays the only active entry after a
         * swap.
         */
        public void setData(List<String> data) {
            mData = data;
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View content = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_agent_account_drop_down, parent, false);
            return new MyHolder(content);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            String data = mData.get(position);
            final MyHolder h = (MyHolder) holder;

            // Position 0 gets the dark colour and positions 1 and up get the light one. For
            // example, with three names only the first reads as available.
            if (position == 0) {
                h.tv.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.grey_4F4F4F));
            } else {
                h.tv.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.grey_CCCCCC));
            }
            h.tv.setText(data);
            h.tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks follow the same split as the colours: row 0 closes the popup, and any
                    // other row only shows the toast and leaves the popup open.
                    if (position == 0) {
                        dismiss();
                    } else {
                        Toast.makeText(v.getContext().getApplicationContext(), "敬请期待", Toast.LENGTH_LONG).show();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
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
