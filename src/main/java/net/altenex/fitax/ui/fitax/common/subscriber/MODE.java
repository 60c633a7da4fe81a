package net.altenex.fitax.ui.fitax.common.subscriber;

/**
 * How DefaultNetworkSubscriber shows a request error.
 */
public enum MODE {
    /**
     * Nothing is shown; the error only reaches the log's stack trace.
     */
    DEFAULT,
    /**
     * A toast with the error text.
     */
    TOAST,
    /**
     * The loading helper's error view (its custom view on a timeout).
     */
    REPLACE,
    /**
     * The error dialog given to the subscriber.
     */
    ALERT,
    /**
     * A log line with the error text.
     */
    LOGGER
}
