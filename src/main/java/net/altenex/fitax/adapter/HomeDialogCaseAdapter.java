/*
 * Lists case dialog entries labelled by their type code text; a flagged entry is shown selected in
 * bold ff6600, others in normal weight 333333. Tapping a name reports the text view and bound
 * position to the base adapter's listener. Each new holder measures its inflated row without
 * constraints and stores the result. getHeight therefore gives the natural row height once a
 * holder exists, and 0 before that.
 */
package net.altenex.fitax.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.List;

import net.altenex.fitax.R;
import net.altenex.fitax.bean.CaseDialogBean;
import net.altenex.fitax.widgets.adapter.RecyclerBaseAdapter;
import net.altenex.fitax.widgets.adapter.RecyclerViewHolder;

public class HomeDialogCaseAdapter extends RecyclerBaseAdapter<CaseDialogBean> {
    private int height;

    /**
     * Returns 0 until onCreateViewHolder has run at least once.
     */
    public int getHeight() {
        return height;
    }

    public HomeDialogCaseAdapter(Context context, List<CaseDialogBean> mDataList) {
        super(context, mDataList);
    }

    @Override
    protected void bindDataForView(RecyclerViewHolder holder, CaseDialogBean value, final int position) {
        final TextView name = holder.getView(R.id.name);
        name.setText(value.getTypeCodeText());
        if (value.getaBoolean()) {
            name.setSelected(true);
            name.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff6600));
            name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            name.setSelected(false);
            name.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));//无加粗
            name.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
        }

        name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // position is the one captured at bind time, not looked up at click time.
                OnRcvViewListener.onItemClick(name, position);
            }
        });


    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).
                inflate(R.layout.adapter_home_case_dialog, viewGroup, false);
        // UNSPECIFIED specs let the row take the size its content wants, so the stored height is
        // not limited by the parent.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        height = view.getMeasuredHeight();
        return new RecyclerViewHolder(view);
    }
}
