/*
 * Exception type that wraps a decoding failure and always requires a non-null cause.
 */
package com.fenriro.sdk.export.internal.exceptions

class ExportDecodingException(override val cause: Throwable) : Exception(cause)
