/*
 * Pairs a value with a mutable checked flag; data-class equality and hashing use both fields.
 */
package app.media.util

data class CheckableData<T>(val data: T, var checked: Boolean)
