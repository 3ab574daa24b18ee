package com.instabug.library.tracking;

/** The lifecycle steps of the app's activities that the SDK's features hear of. */
public enum ActivityLifeCycleEvent {
    CREATED, STARTED, RESUMED, PAUSED, STOPPED, DESTROYED
}
