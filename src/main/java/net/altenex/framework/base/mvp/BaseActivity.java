/*
 * Base FragmentActivity adding two navigation helpers that build an explicit Intent for a target
 * activity class and start it; the second also carries a Bundle.
 */
package net.altenex.framework.base.mvp;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

/**
 * Description : Base activity
 */
public class BaseActivity extends FragmentActivity {

    /**
     * 页面跳转
     *
     * @param clz
     */
    public void startActivity(Class<?> clz) {
        startActivity(new Intent(this, clz));
    }

    /**
     * 页面跳转，携带bundle参数
     *
     * @param clz
     * @param bundle
     */
    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(this, clz);
        // The bundle's entries become the intent's extras, readable by the started activity.
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
