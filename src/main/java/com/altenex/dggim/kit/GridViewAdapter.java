/*
 * Builds one page of an emoji grid. The constructor copies up to 20 emojis from the full list,
 * starting at page * 20, pads the page with blank entries to 20 and then appends a delete cell, so
 * every page has 21 cells. getView reuses cells through a ViewHolder, sets each image and routes
 * taps to the listener. The delete cell goes to onDelete, real emojis go to onClick, and blank
 * cells are ignored.
 */
package com.altenex.dggim.kit;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.altenex.dggim.R;
import com.altenex.dggim.kit.emoji.EmojiBean;

import java.util.ArrayList;
import java.util.List;

public class GridViewAdapter extends BaseAdapter {
    private List<EmojiBean> dataList = new ArrayList<>();
    private OnEmojiClickListener listener;

    /**
     * Example with 45 emojis and page 2: begin = 40 and end = 60, so indices 40 to 44 are copied.
     * That is 5 items, plus 15 blanks and the delete cell.
     */
    public GridViewAdapter(List<EmojiBean> datas, int page) {

        int begin = page * 20;
        int end = begin + 20;
        for (int i = begin; i < datas.size() && i < end; i++) {
            dataList.add(datas.get(i));
        }
        // The padding keeps the delete cell at position 20 on every page, including a short last
        // page. A page past the end gets 20 blanks.
        int num = 20 - dataList.size();
        for (int i = 0; i < num; i++) {
            dataList.add(new EmojiBean("", "", 0));
        }
        dataList.add(new EmojiBean("delect", "delect", R.mipmap.btn_clean));
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int i) {
        return dataList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    private class ViewHolder {
        private ImageView iv_img;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolder mHolder = null;

        if (view == null) {
            mHolder = new ViewHolder();
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_gridview, viewGroup, false);
            mHolder.iv_img = view.findViewById(R.id.iv_img);
            view.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) view.getTag();
        }

        EmojiBean bean = dataList.get(i);
        if (bean != null) {

            // Blank padding entries have file 0, so no image is set for them.
            if (bean.getFile() != 0) {
                mHolder.iv_img.setImageResource(bean.getFile());
            }

            mHolder.iv_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The delete cell is recognised by its image resource, not by its position.
                    if (bean.getFile() == R.mipmap.btn_clean) {
                        if (listener != null) {
                            listener.onDelete();
                        }
                    } else {
                        // A file of 0 marks a blank cell, so taps on it do nothing.
                        if (bean.getFile() != 0 && listener != null) {
                            listener.onClick(bean);
                        }
                    }
                }
            });
        }

        return view;
    }

    /**
     * The listener is read when a tap happens, so it can be set before or after cells are created.
     */
    public void setEmojiClickListener(OnEmojiClickListener listener) {
        this.listener = listener;
    }

    public interface OnEmojiClickListener {
        void onClick(EmojiBean bean);
        void onDelete();
    }
}
