package net.altenex.fitax.ui.fitax.common.callback;

/**
 * item 点击事件
 */
public interface OnItemClickListener<T> {
    /**
     * item 被点击
     *
     * @param data
     */
    void onItemClicked(T data);
}
