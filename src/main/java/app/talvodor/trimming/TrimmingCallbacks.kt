/*
 * Declares two argument-free hooks, onTrimStart and onTrimStop.
 */
package app.talvodor.trimming

interface TrimmingCallbacks {

    fun onTrimStart()

    fun onTrimStop()

}
