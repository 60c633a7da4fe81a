package net.altenex.fitax.ui.fragments.homepager;

/**
 * 案例页的排序/筛选项被点击时回调，index 为被点击项的 view id。
 */
public interface OnCaseSelectListener {
    /**
     * Compare index with view ids, not with list positions.
     */
    void changeIndex(int index);
}
