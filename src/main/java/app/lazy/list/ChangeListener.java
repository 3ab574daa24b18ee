package app.lazy.list;

/**
 * Receives added, removed and updated notifications for a StateSource.
 */
public interface ChangeListener {
    void onAdded(StateSource stateSource, boolean z);

    void onRemoved(StateSource stateSource, boolean z);

    void onUpdated(StateSource stateSource, boolean z);
}
