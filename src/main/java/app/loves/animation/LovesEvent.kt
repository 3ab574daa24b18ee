/*
 * Loves events: shown, hidden, none, and opened-big-loves carrying a Long pair.
 */
package app.loves.animation

sealed class LovesEvent {
    object ShownEvent: LovesEvent()
    object HiddenEvent: LovesEvent()
    object NoneEvent: LovesEvent()
    data class OnOpenedBigLoves(val cc: Pair<Long, Long>) : LovesEvent()
}
