/*
 * Contract for a RecyclerView adapter backed by a list: access to the context and items, and calls
 * to replace, insert, remove and refresh items.
 */
package net.altenex.fitax.widgets.adapter;

import android.content.Context;

import java.util.List;

public interface IRecyclerAdapter<T> {

    Context getContext();

    List<T> getDataList();

    T getItem(int position);

    void replaceData(List<T> dataList);

    void insertItems(List<T> data);

    void insertItems(List<T> data, int position);

    void insertItem(T data);

    void insertItem(T data, int position);

    void removeItem(int position);

    void removeAll();

    void updateItems(int pos, int len);

    void updateAll();
}
