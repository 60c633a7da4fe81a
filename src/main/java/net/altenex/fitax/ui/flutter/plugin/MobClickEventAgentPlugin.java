/*
 * Forwards analytics events from Flutter to MobClickAgentManager over the
 * "plugin.dgg.customer/dgg_mobEvent" method channel. It follows the same lifecycle as the
 * navigation plugin: the engine binding is kept from onAttachedToEngine, the channel is opened in
 * onAttachedToActivity, and both the handler and the channel are dropped on activity detach. Only
 * the "flutterMobEvent" method is acted on.
 */
package net.altenex.fitax.ui.flutter.plugin;

import androidx.annotation.NonNull;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.Map;

import net.altenex.fitax.uitls.MobClickAgentManager;

public class MobClickEventAgentPlugin implements
        FlutterPlugin,
        ActivityAware,
        MethodChannel.MethodCallHandler {


    /// The MethodChannel that will the communication between Flutter and native Android
    /// This local reference serves to register the plugin with the Flutter Engine and unregister it
    /// when the Flutter Engine is detached from the Activity

    private ActivityPluginBinding activityPluginBinding;
    private MethodChannel channel;
    private FlutterPluginBinding flutterPluginBinding;


    private MethodChannel.Result resultIndex;

    @Override
    public void onAttachedToEngine(@NonNull FlutterPlugin.FlutterPluginBinding flutterPluginBinding) {
        this.flutterPluginBinding = flutterPluginBinding;

    }


    @Override
    public void onDetachedFromEngine(@NonNull FlutterPlugin.FlutterPluginBinding binding) {
        flutterPluginBinding = null;
    }


    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        // Every exception, such as a missing activity binding or an argument of the wrong type, is
        // caught and discarded, so a bad event is dropped silently.
        try {
            if (call.method.equals("flutterMobEvent")) {
                String action = call.argument("action");
                Map<String, String> agentMap = null;
                // When the Dart side sends the literal string "null" for agentMap, the map stays
                // null. Otherwise the argument is read as a String-to-String map.
                if (!"null".equals(call.argument("agentMap"))) {
                    agentMap = call.argument("agentMap");
                }
                // A new manager is created for each event and is given the currently attached
                // activity.
                new MobClickAgentManager().mobClickEventAgent(activityPluginBinding.getActivity(),action,agentMap);
            }
        }catch (Exception e){
        }
    }




    @Override
    public void onAttachedToActivity(@NonNull ActivityPluginBinding binding) {
        activityPluginBinding = binding;

        // The channel name has to match the one the Dart side uses to send events.
        channel = new MethodChannel(
                flutterPluginBinding.getBinaryMessenger(),
                "plugin.dgg.customer/dgg_mobEvent"
        );
        channel.setMethodCallHandler(this);

    }

    @Override
    public void onDetachedFromActivity() {
        activityPluginBinding = null;
        // Once the activity is detached, no further events are handled until an activity attaches
        // again.
        channel.setMethodCallHandler(null);
        channel = null;
    }



    @Override
    public void onReattachedToActivityForConfigChanges(@NonNull ActivityPluginBinding binding) {
        // A configuration change goes through the normal attach path, which creates a fresh
        // channel on the new binding.
        onAttachedToActivity(binding);
    }

    @Override
    public void onDetachedFromActivityForConfigChanges() {
        onDetachedFromActivity();
    }

}
