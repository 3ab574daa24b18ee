package com.fenriro.sdk.core.license

/**
 * Exception subclass that only passes its message to the base Exception.
 */
class LicenseInvalidException(message: String) : Exception(message)
