package com.instabug.library.apichecker;

/** A public API call came before the SDK was built (started with the app's context). */
public class NotBuiltException extends Exception {
}
