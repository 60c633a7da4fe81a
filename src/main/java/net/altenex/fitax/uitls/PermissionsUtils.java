/*
 * Requests runtime permissions through ActivityCompat and tells a single stored callback when a
 * request round finishes. getInstance creates one shared instance on first use, so
 * requestPermissions and the activity's forwarded onRequestPermissionsResult must both go through
 * it.
 */
package net.altenex.fitax.uitls;

import android.app.Activity;
import android.os.Build;

import androidx.core.app.ActivityCompat;

public class PermissionsUtils {


    private static PermissionsUtils permissionsUtils;

    private final int mRequestCode = 100;//权限请求码

    private PermissionsResult permissionsResult;

    public interface PermissionsResult {
        void permissionFinish();
    }

    private PermissionsUtils() {
    }

    public static PermissionsUtils getInstance() {
        if (permissionsUtils == null) {
            permissionsUtils = new PermissionsUtils();
        }
        return permissionsUtils;
    }

    /**
     * 检查权限使用
     */
    public void requestPermissions(Activity activity, String[] permissions, PermissionsResult permissionsResult) {
        // Each call overwrites the stored callback, so only the latest caller is notified.
        this.permissionsResult = permissionsResult;
        //6.0才用动态权限
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            permissionsResult.permissionFinish();
            return;
        }
        ActivityCompat.requestPermissions(activity, permissions, mRequestCode);
    }


    /**
     * 请求权限回调
     */
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {

        // permissionFinish runs whether the permissions were granted or denied; grantResults is
        // not read.
        if (requestCode == mRequestCode) {
            if (permissionsResult != null) {
                permissionsResult.permissionFinish();
            }

        }
    }

}
