/*
 * Stand-in for the AMap location SDK's AMapLocationClient (no AMap location service, GPS, Wi-Fi
 * scan or cell information on this host). Each startLocation reports one failed location to the
 * registered listeners on the main thread, as the real client reports a location it can't get.
 */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Locates the device and reports the results to its listeners.
 */
public class AMapLocationClient {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<AMapLocationListener> listeners = new ArrayList<>();
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    public AMapLocationClient(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("context must not be null");
        }
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    /**
     * Adds listener; a listener set twice is kept once.
     */
    public void setLocationListener(AMapLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(AMapLocationListener listener) {
        listeners.remove(listener);
    }

    /**
     * Starts locating. No location source exists here, so the listeners get one result with error
     * code 13 and an empty city; a listener removed or a client stopped before delivery gets
     * nothing.
     */
    public void startLocation() {
        started = true;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    return;
                }
                for (AMapLocationListener listener : new ArrayList<>(listeners)) {
                    AMapLocation location = new AMapLocation("lbs");
                    location.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_NOWIFIANDAP);
                    location.setErrorInfo("定位失败，由于未获得WIFI列表和基站信息，且GPS当前不可用");
                    listener.onLocationChanged(location);
                }
                // One result per startLocation, even when not once-only; the interval is ignored,
                // unlike AMap, which keeps reporting at that interval.
                if (option.isOnceLocation()) {
                    started = false;
                }
            }
        });
    }

    public void stopLocation() {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }

    /**
     * Stops locating and drops every listener.
     */
    public void onDestroy() {
        started = false;
        listeners.clear();
    }
}
