package com.instabug.bug.model;

/** The state of a report's view hierarchy: DONE once the inspection has put it on the report. */
public enum c {
    DONE
}
