/*
 * Keeps loves animation events per index in the fragment's storyViewers, which putEvent writes and
 * getEventAt reads back.
 */
package app.stories.display

import app.loves.animation.LovesEvent
import app.loves.animation.LovesEventStore
import com.selrevel.refactor.stories.view.StoryDisplayFragment

/**
 * Implementation of [LovesEventStore] used to temporarily store
 * animation state.
 *
 */
class StoryAnimationStateStore(private val fragment: StoryDisplayFragment) : LovesEventStore {
    override fun removeEventAt(index: Int) {

    }

    override fun putEvent(index: Int, animationState: LovesEvent) {
        // Assignment replaces any event already held at this index.
        fragment.storyViewers[index] = animationState
    }

    override fun getEventAt(index: Int): LovesEvent {
        // An index with no stored event reads as LovesEvent.HiddenEvent, so callers never receive
        // null.
        return when (val event = fragment.storyViewers[index]) {
            null -> LovesEvent.HiddenEvent
            else -> event
        }
    }

    override fun getEventCount(): Int = 0
}
