/*
 * Shows each tag string in an item_tag row and hides the row's separator view at the first
 * position, so separators appear only between tags.
 */
package net.altenex.fitax.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import net.altenex.fitax.R;

public class TagsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public TagsAdapter() {
        super(R.layout.item_tag);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tv_tag_name = helper.getView(R.id.tv_tag_name);
        View view = helper.getView(R.id.view);
        tv_tag_name.setText(item);

        // For the tags a, b, c, a separator appears before b and before c.
        if (helper.getPosition() == 0) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }
}
