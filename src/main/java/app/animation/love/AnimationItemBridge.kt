/*
 * Adapts one stage row to the LovesEventStore interface: events are stored in and read from the
 * adapter's shared loveStates map, keyed by point index, and an index with no entry reads as
 * HiddenEvent.
 */
package app.animation.love

import app.loves.animation.LovesEvent
import app.loves.animation.LovesEventStore

class AnimationItemBridge(
    private val position: Int,
    private val adapter: StageAdapter,
    private val holder: StageAdapter.StageViewHolder
) : LovesEventStore {

    override fun getEventCount(): Int {
        return position
    }

    override fun putEvent(pointIndex: Int, animationState: LovesEvent) {
        adapter.loveStates[pointIndex] = animationState
    }

    override fun getEventAt(pointIndex: Int): LovesEvent {
        return adapter.loveStates[pointIndex] ?: LovesEvent.HiddenEvent
    }

    override fun removeEventAt(pointIndex: Int) {
        adapter.notifyItemChanged(pointIndex)
        holder.loveAnimationManager.refreshView()
    }
}
