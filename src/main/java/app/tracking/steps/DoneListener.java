/*
 * A callback with one method, onDone, that takes no arguments and returns nothing.
 */
package app.tracking.steps;

public interface DoneListener {
    void onDone();
}
