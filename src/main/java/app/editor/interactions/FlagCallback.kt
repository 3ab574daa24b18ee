/*
 * Single-method callback that hands a boolean flag to a lambda listener.
 */
package app.editor.interactions

fun interface FlagCallback {
    fun onFlag(flag: Boolean)
}
