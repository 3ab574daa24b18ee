/*
 * Keeps love events in the fragment's animationStates, keyed by index; getEventCount returns 0 and
 * removeEventAt does nothing.
 */
package app.stream.listeners2

import app.loves.animation.LovesEvent
import app.loves.animation.LovesEventStore
import com.selrevel.refactor.stream.fragments.ViewPagerStreamViewItemFragment

class AnimationStateStoreImpl(
    val fragment: ViewPagerStreamViewItemFragment
) : LovesEventStore {
    override fun putEvent(index: Int, animationState: LovesEvent) {
        fragment.animationStates[index] = animationState
    }

    override fun getEventCount(): Int = 0

    override fun removeEventAt(index: Int) { /*no op*/
    }

    override fun getEventAt(index: Int): LovesEvent {
        // An index that was never put gives HiddenEvent instead of null.
        return fragment.animationStates[index] ?: LovesEvent.HiddenEvent
    }
}
