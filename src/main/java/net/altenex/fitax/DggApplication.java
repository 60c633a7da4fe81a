package net.altenex.fitax;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.altenex.dggim.DggIM;
import com.altenex.dggim.DggIMConfig;
import com.altenex.dggim.DggIMInitCallback;
import com.altenex.dggim.RuntimeEnvEnum;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;

import net.altenex.dggutil.LogUtils;
import net.altenex.fitax.uitls.AppTaskManager;
import net.altenex.fitax.uitls.RxHttpUtils;

/**
 * The application: sets up the network layer (its hosts come from DomainConfig), the router, the IM SDK
 * and the location client, and keeps the IM SDK's last global event code.
 */
public class DggApplication extends Application {

    /**
     * Set in onCreate; null until the application has been created.
     */
    private static DggApplication instance;

    /** The last global event code the IM SDK reported (102: logged in elsewhere). */
    private int mCode;

    private AMapLocationClient locationClient;

    public static DggApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the setup below, so code that the setup runs can already reach getInstance().
        instance = this;
        AppTaskManager.getAppManager();
        RxHttpUtils.init(this);
        ARouter.init(this);
        initIM();
    }

    private void initIM() {
        DggIMConfig config = new DggIMConfig();
        config.setRuntimeEnv(RuntimeEnvEnum.P_PRO);
        config.setSysCode("dggapp");
        DggIM.init(this, config, new DggIMInitCallback() {
            @Override
            public void success() {
                LogUtils.d("IM init success");
            }

            @Override
            public void failed(String msgCode) {
                LogUtils.d("IM init failed: " + msgCode);
            }
        });
        // Only the action code is kept and the message is dropped, so each new global event
        // overwrites the last one.
        DggIM.observerGlobalListener((action, message) -> mCode = action);
    }

    /**
     * Returns 0 until the IM SDK has reported a global event.
     */
    public int getmCode() {
        return mCode;
    }

    /** Starts locating and reports each location to the listener. */
    public void setLocationService(AMapLocationListener listener) {
        // One client is reused across calls. Only onDestroy drops it, and the next call then
        // builds a fresh one.
        if (locationClient == null) {
            locationClient = new AMapLocationClient(this);
        }
        locationClient.setLocationListener(listener);
        locationClient.startLocation();
    }

    /** Stops locating for the listener. */
    public void stopLocation(AMapLocationListener listener) {
        // Does nothing before the first setLocationService or after onDestroy.
        if (locationClient != null) {
            locationClient.unRegisterLocationListener(listener);
            locationClient.stopLocation();
        }
    }

    /** Releases the location client; the next setLocationService makes a new one. */
    public void onDestroy() {
        if (locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
        }
    }
}
