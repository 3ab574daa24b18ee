/*
 * Internal exception type that only forwards its message to Exception.
 */
package com.fenriro.sdk.core.data

internal class SessionInitializationException(msg: String) : Exception(msg)
