/*
 * Stand-in for the Flutter embedding's PlatformViewsController (no Flutter engine on this host).
 * The host never creates platform views, so there is nothing to release.
 */
package io.flutter.plugin.platform;

/**
 * Manages the native views embedded in Flutter pages.
 */
public class PlatformViewsController {

    /**
     * Releases the platform views of the Flutter view that is being destroyed; this host has none.
     */
    public void onFlutterViewDestroyed() {
        // No platform view is ever created on this host.
    }
}
