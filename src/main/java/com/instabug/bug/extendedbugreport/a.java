package com.instabug.bug.extendedbugreport;

/** Mode of the extended bug report (more required fields on the form). */
public enum a {
    DISABLED
}
