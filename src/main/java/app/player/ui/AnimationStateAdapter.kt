package app.player.ui

import app.loves.animation.LovesEvent
import app.loves.animation.LovesEventStore

class AnimationStateAdapter(
    val cachedItemsSize: Int,
    val fragment: SearchPostAdapter
) : LovesEventStore {

    /**
     * Fixed at construction, so the count doesn't follow later changes to fragment.cachedItems.
     */
    override fun getEventCount(): Int = cachedItemsSize

    override fun removeEventAt(position: Int) {
        // The count is the row's adapter position (the header is row 0), so that row is refreshed.
        fragment.notifyItemChanged(position)
    }

    override fun putEvent(position: Int, loveAnimationsState: LovesEvent) {

        fragment.cachedItems[position] = loveAnimationsState
    }

    override fun getEventAt(position: Int): LovesEvent {

        // A missing entry reads as HiddenEvent.
        return fragment.cachedItems[position] ?: LovesEvent.HiddenEvent
    }

}
