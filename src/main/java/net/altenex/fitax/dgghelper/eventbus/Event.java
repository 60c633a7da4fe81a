package net.altenex.fitax.dgghelper.eventbus;

/**
 * EventBus message. Receivers tell events apart by {@link #getType()} (the codes are listed in
 * {@link EventType}); the payload is a text message, a progress value or any object, depending on
 * the constructor the sender used.
 */
public class Event {

    /**
     * Event code, see {@link EventType}.
     */
    private int type;

    /**
     * Text payload, e.g. a download path, a failure message or a WeChat auth code.
     */
    private String message;

    /**
     * Progress payload in percent (download progress, type 9).
     */
    private int progress;

    /**
     * Object payload, e.g. the WeChat BaseResp of a share result (type 34).
     */
    private Object obj;

    public Event() {
    }

    public Event(int type) {
        this.type = type;
    }

    /**
     * A null message also lands here, because String is more specific than Object, so new
     * Event(type, null) sets message, not obj.
     */
    public Event(int type, String message) {
        this.type = type;
        this.message = message;
    }

    /**
     * Only a primitive int reaches this constructor. An Integer binds to Event(int, Object)
     * without unboxing, ends up in obj and leaves progress at 0.
     */
    public Event(int type, int progress) {
        this.type = type;
        this.progress = progress;
    }

    public Event(int type, Object obj) {
        this.type = type;
        this.obj = obj;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public Object getObj() {
        return obj;
    }

    public void setObj(Object obj) {
        this.obj = obj;
    }
}
