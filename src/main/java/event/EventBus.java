package event;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * App-wide event bus: what is posted reaches every current subscriber of its type.
 */
public class EventBus {

    /**
     * toSerialized lets several threads post without calling onNext at the same time. A
     * PublishSubject gives late subscribers none of the earlier events.
     */
    private final Subject<Object> subject = PublishSubject.create().toSerialized();

    public void post(Object event) {
        subject.onNext(event);
    }

    public <T> Observable<T> toObservable(Class<T> type) {
        return subject.ofType(type);
    }
}
