/*
 * A generic read-write holder for a single value of type T.
 */
package app.state.events;

public interface ValueHolder<T> {
    T getValue();
    void setValue(T value);
}
