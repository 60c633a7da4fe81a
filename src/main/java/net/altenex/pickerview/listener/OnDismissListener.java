package net.altenex.pickerview.listener;

public interface OnDismissListener {

    /**
     * 关闭对话框回调
     * @param o
     */
    void onDismiss(Object o);
}
