package app.stories.display

import app.loves.animation.LovesAnimationController
import com.selrevel.refactor.stories.view.StoryDisplayFragment

/**
 * Links love animations to the fragment's story position.
 */
internal class StoryProgressCallback(val fragment: StoryDisplayFragment) : LovesAnimationController {

    override var index: Int
        get() = fragment.position
        set(value) {
            fragment.position = value
        }

    override fun isPlaying(numberLoves: Int): Boolean {
        // Loves are sent only while numberLoves is at most the user's balance. With 10 loves, 10 is
        // sent but 11 opens the loves screen and returns false.
        if (fragment.viewerViewModel.loves >= numberLoves) {
            fragment.exclusiveLiveData.value = true

            // This throws if the current story has a null id.
            val storyId = fragment.stories[fragment.viewerViewModel.currentIndex()].id!!
            fragment.displayViewModel.giveLove(storyId, numberLoves, fragment.lovesLiveData, null)
        } else {
            fragment.openLovesAndSubscriptions()
            return false
        }
        return true
    }

    override fun playAt(storyID: Int) {}
    override fun pauseAll() {
        // pauseAll only moves the stored position forward by one.
        index++
    }

    override fun stopAll() {
    }

    override fun isPaused(): Boolean {
        return true
    }

    override fun getActiveCount(): Int {
        return 0
    }
}
