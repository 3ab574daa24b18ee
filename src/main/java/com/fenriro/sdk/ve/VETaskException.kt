package com.fenriro.sdk.ve

/**
 * Indicates error occurred during Editor task execution.
 *
 */
class VETaskException internal constructor(errorMessage: String, errorCause: Throwable?) :
    Exception(errorMessage, errorCause)
