/*
 * Pair of immutable strings, type and data, with no behavior.
 */
package app.ui.support

class TypedData(val type: String, val data: String) {
}
