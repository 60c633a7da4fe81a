/*
 * Stand-in for the AMap location SDK's AMapLocationListener (no AMap location service on this
 * host).
 */
package com.amap.api.location;

/**
 * Receives the location results of an AMapLocationClient.
 */
public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
