/*
 * Stand-in for the Flutter embedding's MethodChannel (no Flutter engine on this host). A channel
 * registers its handler with its messenger under the channel name; the Dart side's calls are
 * played by BinaryMessenger#invokeMethod(String, MethodCall, Result).
 */
package io.flutter.plugin.common;

/**
 * A named channel that delivers method calls to one handler.
 */
public class MethodChannel {

    private final BinaryMessenger messenger;
    private final String name;

    public MethodChannel(BinaryMessenger messenger, String name) {
        if (messenger == null || name == null) {
            throw new IllegalArgumentException("messenger and name must not be null");
        }
        this.messenger = messenger;
        this.name = name;
    }

    /**
     * Registers handler for the calls on this channel, replacing the previous one; null removes it.
     */
    public void setMethodCallHandler(MethodCallHandler handler) {
        messenger.setMethodCallHandler(name, handler);
    }

    /**
     * Answers the calls of one channel.
     */
    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    /**
     * The answer to one method call; exactly one of its methods is called once.
     */
    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }
}
