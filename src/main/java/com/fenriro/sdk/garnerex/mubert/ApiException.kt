/*
 * Exception pairing a numeric code with text that also becomes its message.
 */
package com.fenriro.sdk.garnerex.mubert

data class ApiException(val code: Int, val text: String) : Exception(text)
