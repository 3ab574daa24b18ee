package com.instabug.library.model.session;

/** Where the SDK's core session stands: running while the app is in the foreground, finished after. */
public enum SessionState {
    START,
    FINISH
}
