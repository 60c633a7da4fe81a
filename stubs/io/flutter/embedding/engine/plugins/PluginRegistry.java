/*
 * Stand-in for the Flutter embedding's engine plugin registry (no Flutter engine on this host).
 */
package io.flutter.embedding.engine.plugins;

/**
 * The plugins of one engine.
 */
public interface PluginRegistry {

    /**
     * Attaches plugin to the engine (and to the engine's activity, if the plugin is activity-aware
     * and an activity is attached). A second plugin of the same class is ignored.
     */
    void add(FlutterPlugin plugin);
}
