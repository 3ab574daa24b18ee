/*
 * Gives read-only access to a StateHandler, with no setter.
 */
package app.state.events;

import ly.img.android.pesdk.backend.model.state.manager.StateHandler;

public interface StateHandlerProvider {

    StateHandler getStateHandler();
}
