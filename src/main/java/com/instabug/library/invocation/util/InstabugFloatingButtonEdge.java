package com.instabug.library.invocation.util;

/** The screen edge the floating button keeps to. */
public enum InstabugFloatingButtonEdge {
    LEFT,
    RIGHT
}
