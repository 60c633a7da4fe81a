/*
 * Base RecyclerView adapter that holds a list of T. getItemCount and onBindViewHolder both read
 * that list, and subclasses create the holders and fill each row in bindDataForView.
 */
package net.altenex.fitax.widgets.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器基类：持有数据列表，子类创建 ViewHolder 并在 bindDataForView 里绑定一行。
 */
public abstract class RecyclerBaseAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {

    protected Context mContext;
    protected List<T> mDataList;
    /** Item click callback; subclasses call it from their row views. */
    protected OnRecyclerViewListener OnRcvViewListener;

    public RecyclerBaseAdapter(Context context, List<T> dataList) {
        mContext = context;
        // A null list becomes an empty one, so getItemCount returns 0 instead of failing.
        mDataList = dataList != null ? dataList : new ArrayList<T>();
    }

    public void addOnRecyclerViewLisener(OnRecyclerViewListener listener) {
        OnRcvViewListener = listener;
    }

    public List<T> getDataList() {
        // Returns the held list itself, so changes made through it are what the adapter shows once
        // it is notified.
        return mDataList;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        // The item and its position are passed together, so a subclass does not need to index the
        // list.
        bindDataForView(holder, mDataList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    protected abstract void bindDataForView(RecyclerViewHolder holder, T t, int position);
}
