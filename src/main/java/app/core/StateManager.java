/*
 * Lazily created singleton that holds the current SDK state, which starts at BUILDING and is
 * changed through setState, which logs each new state.
 */
package app.core;

import com.instabug.library.InstabugState;

import static app.media2.CoreUtils.logDebug;

/**
 * Holds the current state of the SDK
 *
 */
public class StateManager {
  public static StateManager instance = null;

  public InstabugState state;

  public StateManager() {
    state = InstabugState.BUILDING;
  }

  public synchronized static StateManager getInstance() {
    if (instance == null) {
      instance = new StateManager();
    }
    return instance;
  }

  public void setState(InstabugState state) {
    // A null state throws NullPointerException here, before the field changes.
    logDebug("IBG-Core", "Setting Instabug SDK state to " + state.name());
    this.state = state;
  }
}
