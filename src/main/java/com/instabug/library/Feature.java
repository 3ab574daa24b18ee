package com.instabug.library;

/** The SDK's features that can be switched on or off, locally or by the server. */
public enum Feature {
    INSTABUG,
    ANNOUNCEMENTS,
    CHATS,
    IN_APP_MESSAGING,
    REPLIES,
    WHITE_LABELING,
    NON_FATAL_ERRORS,
    CRASHES_CUSTOM_IDENTIFIED_EMAIL,
    USER_DATA,
    INSTABUG_LOGS,
    CONSOLE_LOGS,
    TRACK_USER_STEPS,
    REPRO_STEPS,
    VP_CUSTOMIZATION,
    DB_ENCRYPTION;

    public enum State {
        ENABLED,
        DISABLED
    }
}
