/*
 * Contract for objects that can be told to refresh through onRefresh.
 */
package app.aldatro.videocover.observers

interface Refreshable {
    fun onRefresh()
}
