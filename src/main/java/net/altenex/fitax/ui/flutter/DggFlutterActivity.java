/*
 * Hosts Flutter pages inside a native activity. startThis puts the route string from a
 * RouteBuilder into the "route" extra, and getInitialRoute reads it back so the engine opens that
 * Dart route. configureFlutterEngine registers the generated plugins first and then the app's own
 * channel plugins. onDestroy notifies the platform views controller that the Flutter view is gone
 * before the superclass tears down.
 */
package net.altenex.fitax.ui.flutter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.platform.PlatformViewsController;
import io.flutter.plugins.GeneratedPluginRegistrant;

import net.altenex.fitax.ui.flutter.plugin.FlutterToNativePlugin;
import net.altenex.fitax.ui.flutter.plugin.MobClickEventAgentPlugin;
import net.altenex.fitax.ui.flutter.plugin.MutualPlugin;
import net.altenex.fitax.ui.flutter.plugin.PayPlugin;
import net.altenex.fitax.ui.flutter.plugin.SharePlugin;
import net.altenex.fitax.ui.flutter.plugin.SystemPlugin;
import net.altenex.fitax.ui.flutter.plugin.UserInfoPlugin;

public class DggFlutterActivity extends FlutterActivity {

    /**
     * @param builder {@link RouteBuilder}
     */
    public static void startThis(Context context, RouteBuilder builder) {
        Intent launchIntent = new Intent(context, DggFlutterActivity.class);
        // Starting an activity from a non-Activity context such as the application needs
        // FLAG_ACTIVITY_NEW_TASK, or Android rejects the start.
        if (!(context instanceof Activity)) {
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        launchIntent.putExtra("route", builder.build());
        context.startActivity(launchIntent);
    }

    @Override
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
        GeneratedPluginRegistrant.registerWith(flutterEngine);
        // Each of these plugins opens its own method channel when the engine attaches it to this
        // activity.
        flutterEngine.getPlugins().add(new MutualPlugin());
        flutterEngine.getPlugins().add(new UserInfoPlugin());
        flutterEngine.getPlugins().add(new SystemPlugin());
        flutterEngine.getPlugins().add(new FlutterToNativePlugin());
        flutterEngine.getPlugins().add(new PayPlugin());
        flutterEngine.getPlugins().add(new SharePlugin());
        flutterEngine.getPlugins().add(new MobClickEventAgentPlugin());
    }

    @Override
    public String getInitialRoute() {
        String dartRoute = getIntent().getStringExtra("route");
        // Launching without the extra, for example by a plain intent, gives an empty route instead
        // of null.
        if (dartRoute == null) return "";

        return dartRoute;
    }

    @Override
    protected void onDestroy() {
        FlutterEngine engine = getFlutterEngine();
        if (engine != null) {
            PlatformViewsController platformViewsController = engine.getPlatformViewsController();
            if (platformViewsController != null) {
                // This runs before super.onDestroy, so the engine and its controller are looked up
                // while the activity still holds them.
                platformViewsController.onFlutterViewDestroyed();
            }
        }

        super.onDestroy();
    }
}
