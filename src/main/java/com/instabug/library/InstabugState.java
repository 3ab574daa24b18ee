package com.instabug.library;

/** The SDK's life-cycle states, held by app.core.StateManager. */
public enum InstabugState {
    BUILDING,
    NOT_BUILT,
    ENABLED,
    DISABLED
}
