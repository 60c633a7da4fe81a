/*
 * Stand-in for com.leeiidesu.permission: PermissionHelper, a builder that asks for runtime
 * permissions through the activity (checkSelfPermission, then requestPermissions from a headless
 * fragment that receives the result) and tells a listener the outcome, with optional dialogs
 * before asking again and after a refusal that the system will no longer ask about.
 */
package com.leeiidesu.permission;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.leeiidesu.permission.callback.OnPermissionResultListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Usage: {@code PermissionHelper.with(activity).permissions(...).listener(...).request()}.
 */
public class PermissionHelper {

    private static final String FRAGMENT_TAG = "com.leeiidesu.permission.PermissionFragment";
    private static final int REQUEST_CODE = 0x5a5;

    private final FragmentActivity mActivity;
    private final List<String> mPermissions = new ArrayList<>();
    private OnPermissionResultListener mListener;
    /** Message, positive and negative button texts of the dialog after a final refusal. */
    private String[] mDeniedTexts;
    /** Message, positive and negative button texts of the dialog before asking again. */
    private String[] mRationaleTexts;

    private PermissionHelper(FragmentActivity activity) {
        mActivity = activity;
    }

    public static PermissionHelper with(FragmentActivity activity) {
        return new PermissionHelper(activity);
    }

    /**
     * Asks on behalf of a fragment, through the activity it is in.
     */
    public static PermissionHelper with(Fragment fragment) {
        return new PermissionHelper(fragment.requireActivity());
    }

    public PermissionHelper permissions(String... permissions) {
        Collections.addAll(mPermissions, permissions);
        return this;
    }

    /**
     * Shows a dialog when a permission is refused for good (the system will not ask again):
     * the positive button opens this app's settings page; either button then reports the
     * refusal.
     */
    public PermissionHelper showOnDenied(String message, String positive, String negative) {
        mDeniedTexts = new String[]{message, positive, negative};
        return this;
    }

    /**
     * Shows a dialog before asking for permissions the user refused before: the positive button
     * asks, the negative one reports the refusal.
     */
    public PermissionHelper showOnRationale(String message, String positive, String negative) {
        mRationaleTexts = new String[]{message, positive, negative};
        return this;
    }

    public PermissionHelper listener(OnPermissionResultListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * Reports onGranted at once when everything is granted already; otherwise asks for the
     * missing permissions and reports when the answer comes.
     */
    public void request() {
        final ArrayList<String> missing = new ArrayList<>();
        for (String permission : mPermissions) {
            if (ContextCompat.checkSelfPermission(mActivity, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            granted();
            return;
        }
        if (mRationaleTexts != null && anyShowsRationale(missing)) {
            showDialog(mRationaleTexts, new Runnable() {
                @Override
                public void run() {
                    ask(missing);
                }
            }, missing);
            return;
        }
        ask(missing);
    }

    private boolean anyShowsRationale(List<String> permissions) {
        for (String permission : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(mActivity, permission)) {
                return true;
            }
        }
        return false;
    }

    private void ask(ArrayList<String> permissions) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.mHelper = this;
        fragment.mPermissions = permissions.toArray(new String[0]);
        mActivity.getSupportFragmentManager().beginTransaction()
                .add(fragment, FRAGMENT_TAG)
                .commitAllowingStateLoss();
    }

    /**
     * The system's answer, from the headless fragment.
     */
    void onResult(String[] permissions, int[] grantResults) {
        final ArrayList<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        if (denied.isEmpty()) {
            granted();
            return;
        }
        boolean refusedForGood = false;
        for (String permission : denied) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(mActivity, permission)) {
                refusedForGood = true;
                break;
            }
        }
        if (mDeniedTexts != null && refusedForGood) {
            showDialog(mDeniedTexts, new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", mActivity.getPackageName(), null));
                    mActivity.startActivity(intent);
                    failed(denied);
                }
            }, denied);
            return;
        }
        failed(denied);
    }

    /**
     * Dialog with texts {message, positive, negative}; positive runs onPositive, negative
     * reports the refusal of denied.
     */
    private void showDialog(String[] texts, final Runnable onPositive,
            final ArrayList<String> denied) {
        new AlertDialog.Builder(mActivity)
                .setMessage(texts[0])
                .setCancelable(false)
                .setPositiveButton(texts[1], new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        onPositive.run();
                    }
                })
                .setNegativeButton(texts[2], new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        failed(denied);
                    }
                })
                .show();
    }

    private void granted() {
        if (mListener != null) {
            mListener.onGranted();
        }
    }

    private void failed(ArrayList<String> denied) {
        if (mListener != null) {
            mListener.onFailed(denied);
        }
    }

    /**
     * Invisible fragment that asks for the permissions once it is added, receives the answer and
     * removes itself. One recreated by the system after its request was lost removes itself.
     */
    public static class PermissionFragment extends Fragment {

        PermissionHelper mHelper;
        String[] mPermissions;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (mHelper == null) {
                removeSelf();
                return;
            }
            requestPermissions(mPermissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE || mHelper == null) {
                return;
            }
            PermissionHelper helper = mHelper;
            mHelper = null;
            removeSelf();
            helper.onResult(permissions, grantResults);
        }

        private void removeSelf() {
            FragmentManager manager = getFragmentManager();
            if (manager != null) {
                manager.beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
