/*
 * Shows a list of strings, one per row, by inflating the case layout and setting each string into
 * its tag text view. The view lookup is kept in a field but used only within the same bind call.
 */
package net.altenex.fitax.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import net.altenex.fitax.R;
import net.altenex.fitax.widgets.adapter.RecyclerBaseAdapter;
import net.altenex.fitax.widgets.adapter.RecyclerViewHolder;

public class HomeCaseMessageAdapter extends RecyclerBaseAdapter<String> {
    private TextView tag;

    public HomeCaseMessageAdapter(Context context, List<String> mDataList) {
        super(context, mDataList);
    }

    @Override
    protected void bindDataForView(RecyclerViewHolder holder, String s, int position) {
        tag = holder.getView(R.id.tag);
        tag.setText(s);
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflates without attaching to the parent, as RecyclerView requires, while still using
        // the parent for layout parameters.
        View view= LayoutInflater.from(viewGroup.getContext()).
                inflate(R.layout.case_layout,viewGroup,false);
        return new RecyclerViewHolder(view);
    }
}
