/*
 * Holds app-wide layout and address settings in one lazily created instance. initArgs measures the
 * status bar and, when there is one, the bottom navigation bar from an Activity, and other code
 * then reads both heights through getters. The H5Addresses value is stored and read through a
 * plain setter and getter.
 */
package net.altenex.fitax.ui.fitax.common.singleton;

import android.app.Activity;

import net.altenex.fitax.ui.fitax.data.resp.H5Addresses;
import net.altenex.fitax.ui.fitax.util.WindowUtil;

public class FitaxConfig {
    //视图底部导航条高度
    private int bottomNaviBarHeight;
    //状态栏高度
    private int statusBarHeight;

    /**
     * Stays null until setH5Addresses is called.
     */
    private H5Addresses h5Addresses;

    private FitaxConfig() {
    }

    public static FitaxConfig getInstance() {
        return FitaxSingletonHolder.INSTANCE;
    }

    /**
     * 静态内部类 实现单例模式
     * jvm之载入上面 的FitaxConfig类时不会初始化
     * INSTANCE静态域，因此不会实例化这个单例对象。
     * 只有调用下面的FitaxConfig.getInstance()方法的时候才会装载类来完成static属性的初始化，
     * 也就是才完成这个单例对象的初始化工作。
     * 这样就保证了我们的单例对象真正意义上的延迟加载了。
     */
    private static final class FitaxSingletonHolder {
        private static final FitaxConfig INSTANCE = new FitaxConfig();
    }

    /**
     * 初始化动态参数
     */
    public void initArgs(Activity activity) {
        //获取底部虚拟导航条的高度、状态栏的高度
        bottomNaviBarHeight = WindowUtil.hasBottomNaviBar(activity) ? WindowUtil.getNavigationBarHeight(activity) : 0;
        statusBarHeight = WindowUtil.getStatusBarHeight(activity);
    }

    /**
     * Both heights are 0 until initArgs runs, and a device without a bottom bar keeps 0 here even
     * after it runs.
     */
    public int getBottomNaviBarHeight() {
        return bottomNaviBarHeight;
    }

    public int getStatusBarHeight() {
        return statusBarHeight;
    }

    public void setH5Addresses(H5Addresses h5Addresses) {
        this.h5Addresses = h5Addresses;
    }

    public H5Addresses getH5Addresses() {
        return h5Addresses;
    }
}
