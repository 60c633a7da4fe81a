/*
 * Stand-in for the Flutter embedding's FlutterActivity (no Flutter engine or Dart VM on this
 * host). It creates an engine, attaches it to itself, lets the subclass configure it (so the app's
 * plugins register), forwards activity results to the plugins and tears the engine down in
 * onDestroy. No Dart UI is drawn: the content is an empty view.
 */
package io.flutter.embedding.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import io.flutter.embedding.engine.FlutterEngine;

/**
 * An activity that hosts one Flutter engine.
 */
public class FlutterActivity extends Activity {

    private FlutterEngine flutterEngine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flutterEngine = new FlutterEngine(this);
        // As in the real embedding, the engine is attached to the activity before it is
        // configured, so activity-aware plugins get the activity as soon as they are added.
        flutterEngine.getActivityControlSurface().attachToActivity(this);
        // The real base hook registers the generated plugins; this one registers none.
        configureFlutterEngine(flutterEngine);
        setContentView(new FrameLayout(this));
    }

    /**
     * Hook for subclasses to register plugins on the engine; the default registers none.
     */
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
        // Plugins are registered by subclasses.
    }

    /**
     * The route the Dart side starts on: the intent's "route" extra, else "/".
     */
    public String getInitialRoute() {
        // Unlike the real activity, manifest route meta-data is not read.
        String route = getIntent() == null ? null : getIntent().getStringExtra("route");
        return route != null ? route : "/";
    }

    /**
     * The engine of this activity; null before onCreate and after onDestroy.
     */
    public FlutterEngine getFlutterEngine() {
        return flutterEngine;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (flutterEngine != null) {
            flutterEngine.getActivityControlSurface().onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (flutterEngine != null) {
            flutterEngine.getActivityControlSurface().detachFromActivity();
            flutterEngine.destroy();
            flutterEngine = null;
        }
    }
}
