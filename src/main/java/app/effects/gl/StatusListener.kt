/*
 * Receives status text, split into informational messages and errors.
 */
package app.effects.gl

interface StatusListener {
    fun onInfo(text: String)
    fun onError(text: String)
}
