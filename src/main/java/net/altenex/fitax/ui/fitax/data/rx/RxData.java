/*
 * Static helpers wrap values in event objects and post them on the shared RxBus instance; an
 * RxData instance itself holds only an integer flag.
 */
package net.altenex.fitax.ui.fitax.data.rx;

public class RxData {
    public int flag;

    public RxData(int flag) {
        this.flag = flag;
    }

    public static void showMainViewGradient(boolean show) {
        RxBus.getInstance().post(new MainViewGradient(show));
    }

    public static void showRefreshAccountbook(int msgNum) {
        RxBus.getInstance().post(new RefreshAccountbook(msgNum));
    }
}
