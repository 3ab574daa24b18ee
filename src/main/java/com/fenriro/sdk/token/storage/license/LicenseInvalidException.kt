/*
 * Exception subclass that carries only a caller-supplied message.
 */
package com.fenriro.sdk.token.storage.license

class LicenseInvalidException(message: String) : Exception(message)
