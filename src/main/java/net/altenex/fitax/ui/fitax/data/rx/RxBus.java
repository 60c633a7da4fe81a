package net.altenex.fitax.ui.fitax.data.rx;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * Process-wide event bus of the fitax screens: post sends an event to every current subscriber
 * of its class. Events are not kept, so a later subscriber does not see earlier ones.
 */
public class RxBus {

    /**
     * Serialized, so several threads may post at once and each subscriber gets events one at a
     * time.
     */
    private final Subject<Object> bus = PublishSubject.create().toSerialized();

    private RxBus() {
    }

    public static RxBus getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * The instance is built once, on the first getInstance.
     */
    private static final class Holder {
        private static final RxBus INSTANCE = new RxBus();
    }

    /**
     * Delivered on the posting thread.
     */
    public void post(Object event) {
        bus.onNext(event);
    }

    /**
     * The events that are instances of the given class.
     */
    public <T> Observable<T> toObservable(Class<T> eventType) {
        // Instances of subclasses pass as well.
        return bus.ofType(eventType);
    }
}
