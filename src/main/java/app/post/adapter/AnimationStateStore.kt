/*
 * Backs a LovesEventStore with the FeedAdapter's playbackStates, returning LovesEvent.HiddenEvent
 * for unset indexes. The count is the constructor's index, and removeEventAt only asks the adapter
 * to redraw that row.
 */
package app.post.adapter

import app.loves.animation.LovesEvent
import app.loves.animation.LovesEventStore

class AnimationStateStore(val index: Int, private val host: FeedAdapter) : LovesEventStore {

    override fun putEvent(index: Int, animationState: LovesEvent) {
        host.playbackStates.put(index, animationState)
    }

    override fun getEventAt(index: Int): LovesEvent {
        return host.playbackStates.get(index) ?: LovesEvent.HiddenEvent
    }

    override fun getEventCount(): Int = index

    override fun removeEventAt(index: Int) {
        host.notifyItemChanged(index)
    }

}
