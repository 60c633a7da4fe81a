/*
 * Stand-in for the Flutter embedding's ActivityControlSurface (no Flutter engine on this host):
 * how the host activity tells its engine about itself.
 */
package io.flutter.embedding.engine.plugins.activity;

import android.app.Activity;
import android.content.Intent;

/**
 * The engine's side of the activity connection.
 */
public interface ActivityControlSurface {

    /**
     * Attaches the engine's activity-aware plugins to activity (detaching a previous one first).
     */
    void attachToActivity(Activity activity);

    void detachFromActivity();

    /**
     * Passes the activity's result to the plugins' listeners; true when one of them handled it.
     */
    boolean onActivityResult(int requestCode, int resultCode, Intent data);
}
