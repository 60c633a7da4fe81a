/*
 * Stand-in for the Flutter embedding's DartExecutor (no Dart VM on this host): the engine's
 * messenger. It keeps the method-call and stream handlers per channel name, and hands the calls
 * and subscriptions of whoever plays the Dart side to them on the calling thread.
 */
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

/**
 * The engine's messenger: one method-call handler and one stream handler per channel name.
 */
public class DartExecutor implements BinaryMessenger {

    private final Map<String, MethodChannel.MethodCallHandler> methodHandlers = new HashMap<>();
    private final Map<String, EventChannel.StreamHandler> streamHandlers = new HashMap<>();

    @Override
    public void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler) {
        if (handler == null) {
            methodHandlers.remove(channel);
        } else {
            methodHandlers.put(channel, handler);
        }
    }

    @Override
    public void invokeMethod(String channel, MethodCall call, MethodChannel.Result result) {
        MethodChannel.MethodCallHandler handler = methodHandlers.get(channel);
        if (handler == null) {
            result.notImplemented();
            return;
        }
        try {
            handler.onMethodCall(call, result);
        } catch (RuntimeException e) {
            // The real embedding answers a handler's exception as an error reply instead of
            // crashing the host.
            result.error("error", e.getMessage(), null);
        }
    }

    @Override
    public void setStreamHandler(String channel, EventChannel.StreamHandler handler) {
        if (handler == null) {
            streamHandlers.remove(channel);
        } else {
            streamHandlers.put(channel, handler);
        }
    }

    @Override
    public void listen(String channel, Object arguments, EventChannel.EventSink events) {
        EventChannel.StreamHandler handler = streamHandlers.get(channel);
        if (handler == null) {
            events.error("error", "No active stream to listen on " + channel, null);
            return;
        }
        // A repeated listen skips the real EventChannel's cancel of the active stream.
        handler.onListen(arguments, events);
    }

    @Override
    public void cancel(String channel, Object arguments) {
        EventChannel.StreamHandler handler = streamHandlers.get(channel);
        if (handler != null) {
            // Runs without a prior listen too; the real channel errors then.
            handler.onCancel(arguments);
        }
    }
}
