/*
 * Callback pair: onNext for each value, onError for failures.
 */
package app.event.bus;

public interface Subscriber<T> {
    void onError(Throwable throwable);

    void onNext(T value);
}
