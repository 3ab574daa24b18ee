package app.state.events;

/**
 * Interface for getting notified on state changes.
 */
public interface StateEventListener {

    /**
     * Receives the narrower StateAccess view, not the StateHandler itself.
     */
    void onAttach(StateAccess stateHandler);

    void onAddState(Object state);

    void onStateChanged(String stateUuid, boolean currentFrame);

    void onRemoveState(Object state);


}
