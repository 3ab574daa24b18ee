/*
 * Gets and replaces the StateHandler held by the implementing object.
 */
package app.state.events;

import ly.img.android.pesdk.backend.model.state.manager.StateHandler;

public interface StateHandlerAccessor {

        StateHandler getStateHandler();

        void setStateHandler(StateHandler stateHandler);

}
