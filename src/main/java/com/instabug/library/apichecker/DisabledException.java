package com.instabug.library.apichecker;

/** A public API call came while the SDK is disabled. */
public class DisabledException extends Exception {
}
