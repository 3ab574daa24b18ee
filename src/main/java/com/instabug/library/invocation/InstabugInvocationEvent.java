package com.instabug.library.invocation;

/** The gestures that open the SDK's report prompt. */
public enum InstabugInvocationEvent {
    SHAKE,
    SCREENSHOT,
    TWO_FINGER_SWIPE_LEFT,
    FLOATING_BUTTON
}
