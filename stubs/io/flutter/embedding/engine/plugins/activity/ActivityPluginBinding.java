/*
 * Stand-in for the Flutter embedding's ActivityPluginBinding (no Flutter engine on this host).
 */
package io.flutter.embedding.engine.plugins.activity;

import android.app.Activity;

import io.flutter.plugin.common.PluginRegistry;

/**
 * What an activity-aware plugin gets while its engine is attached to an activity.
 */
public interface ActivityPluginBinding {

    Activity getActivity();

    /**
     * The listener receives the activity's onActivityResult calls until removed.
     */
    void addActivityResultListener(PluginRegistry.ActivityResultListener listener);

    void removeActivityResultListener(PluginRegistry.ActivityResultListener listener);
}
