/*
 * Callback with four hooks: two take start and end Ints, and two take no arguments.
 */
package app.syvovia.observe

interface ViewCallback {
    fun onRangeChanged(start: Int, end: Int)
    fun onReset()
    fun onFinish()
    fun onPositionsChanged(start: Int, end: Int)
}
