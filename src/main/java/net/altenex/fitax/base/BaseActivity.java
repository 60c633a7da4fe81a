package net.altenex.fitax.base;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import net.altenex.fitax.uitls.ToastUtil;

/**
 * Base of the app's activities: keeps the list of live activities (so a page can close the others,
 * e.g. the cart returning to the main page) and offers the app's toasts.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Activities created and not yet destroyed, oldest first.
     */
    private static final List<Activity> activities = new ArrayList<>();

    /**
     * Live activities, oldest first. Finishing one removes it only when it is destroyed, so the
     * list may be walked while finishing its entries.
     */
    public static List<Activity> getActivities() {
        // Returns the shared list itself, not a copy, so any change made through it changes the
        // registry.
        return activities;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every new instance is registered, including one created again after a configuration
        // change.
        activities.add(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // remove(Object) drops only this instance. Other live instances of the same class stay
        // listed.
        activities.remove(this);
    }

    /**
     * 普通toast
     */
    public void showToast(String msg) {
        // Only this toast takes the page as context; the other three take none.
        ToastUtil.showToast(this, msg);
    }

    /**
     * 对勾toast
     */
    public void showSucToast(String msg) {
        ToastUtil.showSucToast(msg);
    }

    /**
     * 感叹号toast
     */
    public void showNoticeToast(String msg) {
        ToastUtil.showNoticeToast(msg);
    }

    /**
     * 错误toast
     */
    public void showErrorToast(String msg) {
        ToastUtil.showErrorToast(msg);
    }
}
