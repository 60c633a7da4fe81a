/*
 * Shows a list of hot-search strings, one per row of adapter_hot_search, by writing each string
 * into the row's name text view; the list is supplied at construction.
 */
package net.altenex.fitax.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.altenex.fitax.R;

public class HotSearchAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public HotSearchAdapter(List<String> data) {
        super(R.layout.adapter_hot_search, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView titleName = helper.getView(R.id.name);
        titleName.setText(item);
    }


}
