/*
 * Index-addressed storage of LovesEvent values: count, put, read, remove.
 */
package app.loves.animation

interface LovesEventStore {
    fun getEventCount() :Int
    fun removeEventAt(index: Int)
    fun putEvent(index: Int, event: LovesEvent)
    fun getEventAt(index: Int): LovesEvent
}
