/*
 * Forwards the love animation controller calls to counters on the fragment: playAt sets
 * activeCount and stopAll adds one to it, while index is read and written through currentIndex,
 * which pauseAll also raises by one. isPlaying spends loves through the view model, or opens the
 * loves and subscriptions screen when the balance is too low.
 */
package app.stream.listeners2

import app.loves.animation.LovesAnimationController
import com.selrevel.refactor.lovesandsubscriptions.LovesAndSubscriptionsActivity
import com.selrevel.refactor.stream.fragments.ViewPagerStreamViewItemFragment

class LoveControlImpl(
    val fragment: ViewPagerStreamViewItemFragment
) : LovesAnimationController {
    override fun getActiveCount(): Int = fragment.activeCount

    /**
     * Starts the count again at index, as the manager asks after its last view.
     */
    override fun playAt(index: Int) {
        fragment.activeCount = index
    }

    override fun isPlaying(num: Int): Boolean {
        var consumed = false
        // With 3 loves and num 5 the difference is negative, so the screen opens and false is
        // returned. A null balance counts as 0.
        if ((fragment.viewPagerViewModel.userLoves.value ?: 0) - num < 0) {
            val context = fragment.context ?: fragment.requireContext()
            fragment.startActivity(LovesAndSubscriptionsActivity.createIntent(context))
        } else {
            fragment.viewPagerViewModel.postLove(num)
            consumed = true
        }
        return consumed
    }

    override fun stopAll() {
        fragment.activeCount++
    }

    override fun isPaused(): Boolean = true

    override fun pauseAll() {
        fragment.currentIndex++
    }

    override var index: Int
        get() = fragment.currentIndex
        set(value) {
            fragment.currentIndex = value
        }
}
