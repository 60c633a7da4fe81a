/*
 * Stand-in for the Flutter embedding's ActivityAware (no Flutter engine on this host).
 */
package io.flutter.embedding.engine.plugins.activity;

/**
 * A plugin that wants to know the activity its engine is attached to.
 */
public interface ActivityAware {

    void onAttachedToActivity(ActivityPluginBinding binding);

    void onDetachedFromActivityForConfigChanges();

    void onReattachedToActivityForConfigChanges(ActivityPluginBinding binding);

    void onDetachedFromActivity();
}
