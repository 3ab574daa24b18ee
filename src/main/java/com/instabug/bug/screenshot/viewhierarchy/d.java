package com.instabug.bug.screenshot.viewhierarchy;

/**
 * What became of the view hierarchy inspection of the report being written, as ReportTypeRegistry
 * tells it to the report form (which waits for it before sending).
 */
public enum d {
    COMPLETED,
    FAILED
}
