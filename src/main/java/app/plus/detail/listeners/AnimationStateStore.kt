/*
 * Exposes the detail activity's events collection through the LovesEventStore interface. Reads and
 * writes go straight to activity.events, so the store and the activity share one state.
 */
package app.plus.detail.listeners

import app.loves.animation.LovesEvent
import app.loves.animation.LovesEventStore
import com.selrevel.refactor.fanbaseplusdetail.view.GalreBexDetailActivity

internal class AnimationStateStore(private val activity: GalreBexDetailActivity) :
    LovesEventStore {
    override fun getEventCount(): Int = 0

    override fun getEventAt(index: Int): LovesEvent {
        // An index with no stored event reads as LovesEvent.HiddenEvent rather than null.
        return activity.events.get(index) ?: LovesEvent.HiddenEvent
    }

    /**
     * Writes straight into the activity's collection, replacing any event already held at that
     * index.
     */
    override fun putEvent(index: Int, state: LovesEvent) {
        activity.events[index] = state
    }

    override fun removeEventAt(index: Int) {

    }
}
