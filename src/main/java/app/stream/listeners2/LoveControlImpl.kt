package app.stream.listeners2

import app.loves.animation.LovesAnimationController
import com.selrevel.refactor.lovesandsubscriptions.LovesAndSubscriptionsActivity
import com.selrevel.refactor.stream.fragments.ViewPagerStreamViewItemFragment

/**
 * Connects the loves animation controller to counters and view model on the fragment.
 */
class LoveControlImpl(
    val fragment: ViewPagerStreamViewItemFragment
) : LovesAnimationController {
    override var activeCount: Int
        get() = fragment.activeCount
        set(value) {
            fragment.activeCount = value
        }

    /**
     * Returns true only after posting a love that the balance can cover.
     */
    override fun isPlaying(num: Int): Boolean {
        var consumed = false
        // A null count counts as 0. Example: 3 loves and num 5 gives -2, so the purchase screen
        // opens and nothing is posted.
        if ((fragment.viewModel.lovesCount.value ?: 0) - num < 0) {
            val context = fragment.context ?: fragment.requireContext()
            fragment.startActivity(LovesAndSubscriptionsActivity.createIntent(context))
        } else {
            fragment.viewModel.postLove(num)
            consumed = true
        }
        return consumed
    }

    override fun stopAll() {
        fragment.activeCount++
    }

    /**
     * Always reports paused.
     */
    override val isPaused: Boolean
        get() = true

    /**
     * Advances currentIndex by one rather than pausing anything.
     */
    override fun pauseAll() {
        fragment.currentIndex++
    }

    override fun getIndex(): Int {
        return fragment.currentIndex
    }

    override fun setIndex(index: Int) {
        fragment.currentIndex = index
    }
}
