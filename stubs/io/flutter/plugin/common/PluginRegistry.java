/*
 * Stand-in for the Flutter embedding's io.flutter.plugin.common.PluginRegistry (no Flutter engine
 * on this host): only the nested types that the app's plugins name.
 */
package io.flutter.plugin.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Types shared by plugin registration (the legacy Registrar) and activity-result delivery.
 */
public interface PluginRegistry {

    /**
     * What a plugin registered through the legacy embedding receives.
     */
    interface Registrar {
        Activity activity();

        Context context();

        BinaryMessenger messenger();
    }

    /**
     * Receives the host activity's onActivityResult; returns true when it handled the result.
     */
    interface ActivityResultListener {
        boolean onActivityResult(int requestCode, int resultCode, Intent data);
    }
}
