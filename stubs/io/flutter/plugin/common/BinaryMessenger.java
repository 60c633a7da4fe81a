/*
 * Stand-in for the Flutter embedding's BinaryMessenger (no Flutter engine or Dart VM on this host).
 * In the real engine, channels exchange encoded bytes with Dart. Here there is no codec and no Dart
 * side: the messenger keeps each channel's handler by name, and whoever plays the Dart side (a
 * test, the start command) delivers calls and listens to event streams through it.
 */
package io.flutter.plugin.common;

/**
 * Routes method calls and event-stream subscriptions to the handlers registered per channel name.
 */
public interface BinaryMessenger {

    /**
     * Keeps handler as the receiver of the method calls sent on channel; null removes it.
     */
    void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler);

    /**
     * Delivers call to the handler of channel. With no handler set, result gets notImplemented, as
     * the Dart side would see a missing plugin.
     */
    void invokeMethod(String channel, MethodCall call, MethodChannel.Result result);

    /**
     * Keeps handler as the stream handler of the event channel; null removes it.
     */
    void setStreamHandler(String channel, EventChannel.StreamHandler handler);

    /**
     * Starts listening on an event channel: its handler gets onListen with events as the sink.
     * With no handler set, events gets an error.
     */
    void listen(String channel, Object arguments, EventChannel.EventSink events);

    /**
     * Stops listening on an event channel: its handler, if any, gets onCancel.
     */
    void cancel(String channel, Object arguments);
}
