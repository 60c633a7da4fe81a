/*
 * Holds the tag data and builds one view per item for TagFlowLayout, which attaches itself through
 * setOnDataChangedListener. notifyDataChanged calls that listener, and the layout then rebuilds
 * its tags.
 */
package net.altenex.fitax.widgets.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * TagFlowLayout 的数据适配器：每个数据项由 getView 生成一个标签 View。
 */
public abstract class TagAdapter<T> {

    private final List<T> mTagDatas;
    private OnDataChangedListener mOnDataChangedListener;

    public TagAdapter(List<T> datas) {
        // A null list becomes an empty one, so getCount returns 0.
        mTagDatas = datas != null ? datas : new ArrayList<T>();
    }

    int getCount() {
        return mTagDatas.size();
    }

    T getItem(int position) {
        return mTagDatas.get(position);
    }

    /**
     * Rebuilds the tags of the layout showing this adapter.
     */
    public void notifyDataChanged() {
        // When no layout is attached, this does nothing.
        if (mOnDataChangedListener != null) {
            mOnDataChangedListener.onChanged();
        }
    }

    void setOnDataChangedListener(OnDataChangedListener listener) {
        mOnDataChangedListener = listener;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    interface OnDataChangedListener {
        void onChanged();
    }
}
