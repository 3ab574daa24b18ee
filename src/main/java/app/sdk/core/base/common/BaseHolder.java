package app.sdk.core.base.common;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

/** Holds one stream of SDK events; subscribers get the events published after they subscribe. */
public abstract class BaseHolder<T> {
    public final PublishSubject<T> subject = PublishSubject.create();

    public Disposable subscribe(Consumer<T> consumer) {
        return subject.subscribe(consumer);
    }
}
