/*
 * Requests runtime permissions for the given activity through PermissionHelper, passing the listed
 * permissions and reporting the outcome to the supplied listener.
 */
package com.altenex.dggim.utils;

import androidx.fragment.app.FragmentActivity;

import com.leeiidesu.permission.PermissionHelper;
import com.leeiidesu.permission.callback.OnPermissionResultListener;

/**
 * Des :权限工具类
 */
public class PermissionManager {

    public static void requestPermission(FragmentActivity activity, OnPermissionResultListener onPermissionResultListener, String... permissions) {
        PermissionHelper.with(activity).permissions(permissions).listener(onPermissionResultListener).request();
    }
}
