package net.altenex.fitax.jsbridge;

/**
 * The envelope handed back to the web page through a bridge callback, serialized with Gson:
 * a code, a message and the payload. A page tells success from failure by the code only.
 */
public class JsErrorBack {

    /**
     * Code for a request that reached the service but failed (error answer or time-out); a
     * request that could not reach the network at all is answered with "2".
     */
    public static final String SEVEICE_TIME_OUT = "1";

    /**
     * Code used when only a payload is given.
     */
    private static final String SUCCESS = "0";

    /**
     * There are no getters: Gson writes the fields by name, so code, message and data are the JSON
     * keys the page reads, and renaming one changes the answer.
     */
    private final String code;
    private final String message;
    /**
     * Any object Gson can write; a string (such as the user info JSON) is written as a string.
     */
    private final Object data;

    /**
     * A success answer ("0", "成功") carrying the given payload.
     */
    public JsErrorBack(Object data) {
        this(SUCCESS, "成功", data);
    }

    /**
     * An answer with a code and payload but no message.
     */
    public JsErrorBack(String code, Object data) {
        // With Gson's default settings a null message is left out, so the page gets no message key
        // at all.
        this(code, null, data);
    }

    public JsErrorBack(String code, String message, Object data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }
}
