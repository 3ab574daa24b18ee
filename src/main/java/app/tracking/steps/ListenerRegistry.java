/*
 * A contract for collecting DoneListener instances and notifying the registered listeners.
 */
package app.tracking.steps;

public interface ListenerRegistry {
    void addListener(DoneListener listener);

    void notifyListeners();
}
