package com.instabug.library.tracking;

/** The fragment lifecycle events the SDK's fragment observer publishes. */
public enum FragmentLifeCycleEvent {
    ATTACHED,
    VIEW_CREATED,
    STARTED,
    RESUMED,
    PAUSED,
    STOPPED,
    DETACHED
}
