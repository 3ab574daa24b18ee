/*
 * Callbacks fired when a StateSource is added, removed or updated, each with a blocking flag.
 */
package app.lazy.list;

public interface ChangeListener {
    void onAdded(StateSource stateSource, boolean blocking);

    void onRemoved(StateSource stateSource, boolean blocking);

    void onUpdated(StateSource stateSource, boolean blocking);
}
