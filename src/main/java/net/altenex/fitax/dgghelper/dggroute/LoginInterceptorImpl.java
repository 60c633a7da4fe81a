/*
 * ARouter interceptor, priority 1, that checks every navigation's path against
 * RoutePath.needRegisterLogin(): a listed path is stopped through onInterrupt, and any other
 * continues unchanged.
 */
package net.altenex.fitax.dgghelper.dggroute;

import android.content.Context;
import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;

import me.jessyan.autosize.utils.LogUtils;

/**
 * @desc： 登录过滤器
 */
@Interceptor(priority = 1, name = "login")
public class LoginInterceptorImpl implements IInterceptor {
    private Context context;


    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        String path = postcard.getPath();
        LogUtils.e(path);
        //在这里处理，哪些界面，没有登录会拦截不让跳转。默认都不需要登录拦截
        if (RoutePath.needRegisterLogin().contains(path)) {
            // Interrupting hands the navigation to the NavigationCallback's onInterrupt, which is
            // LoginNavigationCallbackImpl for DggRoute calls.
            callback.onInterrupt(null);
        } else {
            callback.onContinue(postcard);
        }
        Log.i("", "process: ---->" + "11111111");
    }

    @Override
    public void init(Context context) {
        LogUtils.e("路由登录拦截器初始化成功");
        this.context = context;
    }
}
