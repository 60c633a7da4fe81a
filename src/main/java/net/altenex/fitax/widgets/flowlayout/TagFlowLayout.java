/*
 * FlowLayout whose children come from a TagAdapter. setAdapter hooks the adapter's change
 * listener, and every change removes all children and asks the adapter for one view per item
 * again.
 */
package net.altenex.fitax.widgets.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 由 TagAdapter 提供标签的流式布局；适配器调用 notifyDataChanged 时重新生成全部标签。
 */
public class TagFlowLayout extends FlowLayout {

    private TagAdapter<?> mTagAdapter;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter<?> adapter) {
        // The old adapter is unhooked so that its later notifyDataChanged calls no longer rebuild
        // this layout.
        if (mTagAdapter != null && mTagAdapter != adapter) {
            mTagAdapter.setOnDataChangedListener(null);
        }
        mTagAdapter = adapter;
        if (adapter != null) {
            adapter.setOnDataChangedListener(new TagAdapter.OnDataChangedListener() {
                @Override
                public void onChanged() {
                    changeAdapter();
                }
            });
        }
        // Rebuilds at once; a null adapter leaves the layout empty.
        changeAdapter();
    }

    private void changeAdapter() {
        removeAllViews();
        if (mTagAdapter != null) {
            addTags(mTagAdapter);
        }
    }

    private <T> void addTags(TagAdapter<T> adapter) {
        for (int i = 0; i < adapter.getCount(); i++) {
            View tagView = adapter.getView(this, i, adapter.getItem(i));
            // Null views are skipped, so the child count can be lower than the adapter's count.
            if (tagView != null) {
                addView(tagView);
            }
        }
    }
}
