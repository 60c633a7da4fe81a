/*
 * Stand-in for the Flutter embedding's FlutterEngine (no Flutter engine or Dart VM on this host).
 * It holds the messenger (DartExecutor), the plugins and their activity connection, so that the
 * app's plugins register and answer the calls sent on their channels.
 */
package io.flutter.embedding.engine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.PluginRegistry;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityControlSurface;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One engine: its messenger, its plugins and the activity they are attached to.
 */
public class FlutterEngine {

    private static final String TAG = "FlutterEngine";

    private final DartExecutor dartExecutor = new DartExecutor();
    private final io.flutter.plugin.platform.PlatformViewsController platformViewsController =
            new io.flutter.plugin.platform.PlatformViewsController();
    private final Registry registry;

    /**
     * The real FlutterEngine constructor loads the native library, starts a Dart engine and
     * registers the app's generated plugins by itself. This stub does none of that: it only builds
     * the plugin binding around the application context and the DartExecutor, so plugins arrive
     * only through add.
     */
    public FlutterEngine(Context context) {
        registry = new Registry(new FlutterPlugin.FlutterPluginBinding(
                context.getApplicationContext(), this, dartExecutor));
    }

    public PluginRegistry getPlugins() {
        return registry;
    }

    public ActivityControlSurface getActivityControlSurface() {
        return registry;
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    public io.flutter.plugin.platform.PlatformViewsController getPlatformViewsController() {
        return platformViewsController;
    }

    /**
     * Detaches every plugin from the activity and from the engine.
     */
    public void destroy() {
        // The real destroy also shuts down the Dart isolate and releases native resources. This
        // stub only detaches the plugins and removes them. Handlers left on the DartExecutor stay
        // registered, and the platform views controller is not touched.
        registry.removeAll();
    }

    /**
     * The plugins in the order they were added, and the current activity binding.
     */
    private static class Registry implements PluginRegistry, ActivityControlSurface {
        private final FlutterPlugin.FlutterPluginBinding pluginBinding;
        private final Map<Class<?>, FlutterPlugin> plugins = new LinkedHashMap<>();
        private Binding activityBinding;

        Registry(FlutterPlugin.FlutterPluginBinding pluginBinding) {
            this.pluginBinding = pluginBinding;
        }

        @Override
        public void add(FlutterPlugin plugin) {
            if (plugins.containsKey(plugin.getClass())) {
                Log.w(TAG, "Attempted to register plugin (" + plugin + ") but it was already registered with this FlutterEngine.");
                return;
            }
            plugins.put(plugin.getClass(), plugin);
            plugin.onAttachedToEngine(pluginBinding);
            if (plugin instanceof ActivityAware && activityBinding != null) {
                ((ActivityAware) plugin).onAttachedToActivity(activityBinding);
            }
        }

        @Override
        public void attachToActivity(Activity activity) {
            if (activityBinding != null) {
                detachFromActivity();
            }
            activityBinding = new Binding(activity);
            for (FlutterPlugin plugin : new ArrayList<>(plugins.values())) {
                if (plugin instanceof ActivityAware) {
                    ((ActivityAware) plugin).onAttachedToActivity(activityBinding);
                }
            }
        }

        @Override
        public void detachFromActivity() {
            if (activityBinding == null) {
                return;
            }
            for (FlutterPlugin plugin : new ArrayList<>(plugins.values())) {
                if (plugin instanceof ActivityAware) {
                    ((ActivityAware) plugin).onDetachedFromActivity();
                }
            }
            activityBinding = null;
        }

        @Override
        public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
            if (activityBinding == null) {
                return false;
            }
            boolean handled = false;
            for (io.flutter.plugin.common.PluginRegistry.ActivityResultListener listener
                    : new ArrayList<>(activityBinding.resultListeners)) {
                handled = listener.onActivityResult(requestCode, resultCode, data) || handled;
            }
            return handled;
        }

        void removeAll() {
            detachFromActivity();
            for (FlutterPlugin plugin : new ArrayList<>(plugins.values())) {
                plugin.onDetachedFromEngine(pluginBinding);
            }
            plugins.clear();
        }
    }

    /**
     * The activity connection that activity-aware plugins receive.
     */
    private static class Binding implements ActivityPluginBinding {
        private final Activity activity;
        private final List<io.flutter.plugin.common.PluginRegistry.ActivityResultListener> resultListeners =
                new ArrayList<>();

        Binding(Activity activity) {
            this.activity = activity;
        }

        @Override
        public Activity getActivity() {
            return activity;
        }

        @Override
        public void addActivityResultListener(io.flutter.plugin.common.PluginRegistry.ActivityResultListener listener) {
            resultListeners.add(listener);
        }

        @Override
        public void removeActivityResultListener(io.flutter.plugin.common.PluginRegistry.ActivityResultListener listener) {
            resultListeners.remove(listener);
        }
    }
}
