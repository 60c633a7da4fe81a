/*
 * Stand-in for the Flutter embedding's EventChannel (no Flutter engine on this host). A channel
 * registers its stream handler with its messenger under the channel name; the Dart side's
 * listen/cancel are played by BinaryMessenger#listen and BinaryMessenger#cancel.
 */
package io.flutter.plugin.common;

/**
 * A named channel over which the platform side sends a stream of events.
 */
public final class EventChannel {

    private final BinaryMessenger messenger;
    private final String name;

    public EventChannel(BinaryMessenger messenger, String name) {
        if (messenger == null || name == null) {
            throw new IllegalArgumentException("messenger and name must not be null");
        }
        this.messenger = messenger;
        this.name = name;
    }

    /**
     * Registers handler for this channel's subscriptions, replacing the previous one; null removes
     * it.
     */
    public void setStreamHandler(StreamHandler handler) {
        messenger.setStreamHandler(name, handler);
    }

    /**
     * Starts and stops the event stream when the listener subscribes and cancels.
     */
    public interface StreamHandler {
        void onListen(Object arguments, EventSink events);

        void onCancel(Object arguments);
    }

    /**
     * Receives the events of one subscription.
     */
    public interface EventSink {
        void success(Object event);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void endOfStream();
    }
}
