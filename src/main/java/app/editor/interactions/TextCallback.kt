/*
 * Single-method callback that hands a string to a lambda listener.
 */
package app.editor.interactions

fun interface TextCallback {
    fun onText(text: String)
}
