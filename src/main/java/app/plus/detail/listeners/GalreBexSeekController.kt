/*
 * Adapts the detail activity to LovesAnimationController. It shares the index with the activity,
 * and isPlaying triggers view-model actions as a side effect.
 */
package app.plus.detail.listeners

import com.selrevel.refactor.fanbaseplusdetail.view.GalreBexDetailActivity
import app.loves.animation.LovesAnimationController
import com.selrevel.databinding.ActivityGalreBexDetailBinding

internal class GalreBexSeekController(
    private val detailHolder: ActivityGalreBexDetailBinding,
    private val activity: GalreBexDetailActivity
) : LovesAnimationController {
    override fun isPaused(): Boolean = true

    /**
     * Backed by activity.index, so pauseAll's increments show up here.
     */
    override var index: Int
        get() = activity.index
        set(value) {
            activity.index = value
        }

    /**
     * For example, with userLoves 5 and index 3 it calls loveGalreBexVideo(3) and returns true.
     * With userLoves 2 and index 3 it sets isFollowing and returns false.
     */
    override fun isPlaying(index: Int): Boolean {
        // The binding's viewModel may not be set yet. Then the side effects are skipped, but the
        // result is still computed.
        val viewModel = detailHolder.viewModel
        if (viewModel != null) {
            // !! throws when userLoves holds null, while the check below treats null as 0.
            if (viewModel.userLoves.value!! < index) {
                viewModel.isFollowing.value = true
            } else {
                viewModel.loveGalreBexVideo(index)
            }
        }
        // Reads activity.viewModel, which is a separate reference from the binding's viewModel.
        val remaining = (activity.viewModel.userLoves.value ?: 0) - index

        if (remaining < 0) {
            return false
        }
        return true
    }

    override fun getActiveCount(): Int {
        return 0
    }

    override fun playAt(index: Int) {
    }

    override fun pauseAll() {
        // Advances the shared activity index by one.
        activity.index++
    }

    override fun stopAll() {
    }
}
