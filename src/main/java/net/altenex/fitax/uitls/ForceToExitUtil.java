/*
 * Logs the user out after a login elsewhere or an expired session. It returns early when no user
 * is logged in. Otherwise it moves to the main screen, clears the stored user info, shows a
 * failure toast, removes the push alias, posts a logout event and logs out of IM.
 */
package net.altenex.fitax.uitls;

import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.altenex.library.data.userinfo.DggUserHelper;

import net.altenex.dggutil.DggToastUtils;
import net.altenex.fitax.DggApplication;
import net.altenex.fitax.R;
import net.altenex.fitax.dgghelper.eventbus.Event;
import net.altenex.fitax.dgghelper.eventbus.EventType;
import net.altenex.fitax.im.LoginIM;

import org.greenrobot.eventbus.EventBus;

public class ForceToExitUtil {

    public static void exit() {
        String msg = "异地登录/登录过期，请重新登录";
        if (!DggUserHelper.isLogin()) {
            return;
        }
        /*当前不在主界面时，跳转到主界面*/
        if (!AppTaskManager.getAppManager().currentActivity().getLocalClassName().contains("NewMainActivity")) {
            ARouter.getInstance().build("/dgg/android/MainActivity").navigation();
        }

        Log.d("=========》", "activityName:" + AppTaskManager.getAppManager().currentActivity().getLocalClassName());
        // User info is cleared only after the navigation request and the log line, which both read
        // the current activity.
        DggUserHelper.getInstance().clearUserInfo(DggApplication.getInstance());
        DggToastUtils.showShort(R.mipmap.img_toast_shibai,msg);
        try {
            // Sequence number 1 tags this alias request; failures are ignored so the logout
            // continues.
            JPushInterface.deleteAlias(DggApplication.getInstance(), 1);
        } catch (Exception e) {

        }
        // LOGIN_OUT_SUCCESS is posted for subscribers before the IM logout.
        EventBus.getDefault().post(new Event(EventType.LOGIN_OUT_SUCCESS));
        LoginIM.logOut();
    }

}
