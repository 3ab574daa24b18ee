package com.instabug.library.internal.view.floatingactionbutton;

/** The states the record button shows: recording (the timer runs) or stopped. */
public enum h {
    RECORDING,
    STOPPED
}
