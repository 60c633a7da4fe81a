/*
 * ARouter navigation callback that DggRoute creates fresh for each call; it holds no state. onLost
 * turns the three main-screen Fragment paths into tab-switch Events, onInterrupt logs paths
 * stopped by LoginInterceptorImpl, and onFound and onArrival do nothing.
 */
package net.altenex.fitax.dgghelper.dggroute;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;

import me.jessyan.autosize.utils.LogUtils;

import net.altenex.fitax.dgghelper.eventbus.Event;
import net.altenex.fitax.dgghelper.eventbus.EventType;
import net.altenex.fitax.uitls.StringUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * @desc： 页面跳转被拦截的处理
 */

public class LoginNavigationCallbackImpl implements NavigationCallback {
    @Override
    public void onFound(Postcard postcard) {

    }

    @Override
    public void onLost(Postcard postcard) {
        // Fragment paths are not registered pages, so ARouter reports them lost. They are turned
        // into the same tab-switch events as DggRoute.buildStr.
        if (StringUtils.isNoEmpty(postcard.getPath())) {
            LogUtils.d("onLost" + postcard.getPath());
            // Paths are matched with equals against literals that equal
            // RoutePath.PATH_FRAGMENT_TOOLS, PATH_FRAGMENT_CLASSIFY and PATH_FRAGMENT_MAIN; any
            // other lost path is only logged.
            if (postcard.getPath().equals("/dgg/android/ToolsFragment")) {
                EventBus.getDefault().post(new Event(EventType.CHANGE_MAIN_FRAGMENT_PAGE_INDEX));
            } else if (postcard.getPath().equals("/dgg/android/ClassifyFragment")) {
                EventBus.getDefault().post(new Event(EventType.CHANGE_MAIN_PAGE_INDEX));
            } else if (postcard.getPath().equals("/dgg/android/HomeFirstFragment")) {
                EventBus.getDefault().post(new Event(EventType.CHANGE_MAIN_FIRST_PAGE_INDEX));
            }
        }
    }

    @Override
    public void onArrival(Postcard postcard) {
        //跳转成功的回调
    }

    @Override
    public void onInterrupt(Postcard postcard) {
        // Nothing is reopened after an interruption, so a blocked page does not open.
        String path = postcard.getPath();
        LogUtils.d("拦截的" + path);
        postcard.getExtras();
    }
}
