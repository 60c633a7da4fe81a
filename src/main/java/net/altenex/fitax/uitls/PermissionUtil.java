/*
 * Wraps runtime permission requests and a check of whether notifications are enabled. The
 * requestPermission overloads build a PermissionHelper request from an activity or a fragment; two
 * add denial and rationale texts from string resources, and the varargs form adds none.
 * isNotificationEnabled first asks NotificationManager on Android 8.0 and later, then reads the
 * post-notification app op through reflection on AppOpsManager.
 */
package net.altenex.fitax.uitls;

import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.leeiidesu.permission.PermissionHelper;
import com.leeiidesu.permission.callback.OnPermissionResultListener;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import net.altenex.fitax.R;

public class PermissionUtil {

    /**
     * 申请权限
     */
    public static void requestPermission(FragmentActivity context, String[] permissions, OnPermissionResultListener listener) {
        // The denial texts use permission1, 2 and 3 and the rationale texts permission4, 2 and 5,
        // so the middle string is shared by both.
        PermissionHelper.with(context)
                .permissions(permissions)
                .showOnDenied(StringUtils.getResString(context, R.string.permission1),
                        StringUtils.getResString(context, R.string.permission2),
                        StringUtils.getResString(context, R.string.permission3))
                .showOnRationale(StringUtils.getResString(context, R.string.permission4),
                        StringUtils.getResString(context, R.string.permission2),
                        StringUtils.getResString(context, R.string.permission5))
                .listener(listener)
                .request();
    }

    public static void requestPermission(Fragment context, String[] permissions, OnPermissionResultListener listener) {
        // The strings are resolved through getContext(), which is null while the fragment is not
        // attached.
        PermissionHelper.with(context)
                .permissions(permissions)
                .showOnDenied(StringUtils.getResString(context.getContext(), R.string.permission1),
                        StringUtils.getResString(context.getContext(), R.string.permission2),
                        StringUtils.getResString(context.getContext(), R.string.permission3))
                .showOnRationale(StringUtils.getResString(context.getContext(), R.string.permission4),
                        StringUtils.getResString(context.getContext(), R.string.permission2),
                        StringUtils.getResString(context.getContext(), R.string.permission5))
                .listener(listener)
                .request();
    }

    public static void requestPermission(FragmentActivity context, OnPermissionResultListener listener, String... permissionArr) {
        // Unlike the other two overloads, this one configures no denial or rationale texts.
        PermissionHelper.with(context)
                .permissions(permissionArr)
                .listener(listener)
                .request();
    }

    /**
     * These are the names looked up by reflection: an AppOpsManager method and the constant that
     * holds the post-notification op code.
     */
    private static final String CHECK_OP_NO_THROW = "checkOpNoThrow";
    private static final String OP_POST_NOTIFICATION = "OP_POST_NOTIFICATION";


    /**
     * 检查通知是否开启
     */
    public static boolean isNotificationEnabled(Context context) {

        // On Android 8.0 and later, IMPORTANCE_NONE means every notification from the app is off,
        // so the app-ops check is skipped.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//8.0之后
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager.getImportance() == NotificationManager.IMPORTANCE_NONE) {//通知总开关关闭
                return false;
            }
        }

        // Below Android 8.0, or when the importance is not NONE, the result comes from the app op
        // for this uid and package.
        AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;

        Class appOpsClass = null;
        try {
            appOpsClass = Class.forName(AppOpsManager.class.getName());
            Method checkOpNoThrowMethod = appOpsClass.getMethod(CHECK_OP_NO_THROW, Integer.TYPE, Integer.TYPE, String.class);
            Field opPostNotificationValue = appOpsClass.getDeclaredField(OP_POST_NOTIFICATION);

            // The field is static, so the argument to get is ignored; its int value is the op code
            // passed to checkOpNoThrow.
            int value = (Integer) opPostNotificationValue.get(Integer.class);
            // Only MODE_ALLOWED counts as enabled; every other mode returns false.
            return ((Integer) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);

        } catch (Exception e) {
            // Any reflection failure, such as the method or field being absent on a device, is
            // logged and falls through to false.
            e.printStackTrace();
        }
        return false;
    }
}
