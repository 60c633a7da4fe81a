/*
 * Stand-in for com.leeiidesu.permission: the answer to a permission request.
 */
package com.leeiidesu.permission.callback;

import java.util.ArrayList;

/**
 * Told once per request: all granted, or which were refused.
 */
public interface OnPermissionResultListener {

    /**
     * Every requested permission is granted.
     */
    void onGranted();

    /**
     * @param deniedPermissions the requested permissions that are not granted
     */
    void onFailed(ArrayList<String> deniedPermissions);
}
