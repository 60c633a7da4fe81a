/*
 * Stand-in for the JPush SDK's JCommonService (the JPush push service can't be reached from this
 * host). The real service keeps the push connection; here there is none, so it offers no binder.
 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Base of the app's push services.
 */
public class JCommonService extends Service {

    /**
     * No push connection to bind to on this host.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
