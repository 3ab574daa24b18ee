/*
 * Connects one stage user's row to LovesAnimationController, keeping its index in the holder's
 * loveIndex and checking each love against the adapter's loveLimit.
 */
package app.animation.love

import app.loves.animation.LovesAnimationController
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.AgoraUser

class LoveClickCallback(
    private val adapter: StageAdapter,
    private val user: AgoraUser,
    private val holder: StageAdapter.StageViewHolder
) : LovesAnimationController {

    override var index: Int
        get() = holder.loveIndex
        set(value) {
            holder.loveIndex = value
        }

    override fun isPaused(): Boolean {
        return true
    }

    /**
     * A love is allowed while index does not exceed loveLimit. With loveLimit 10, index 10 marks
     * the user loved, redraws the row and reports onLoveSent; index 11 reports onLoveLimitReached
     * and returns false.
     */
    override fun isPlaying(index: Int): Boolean {
        val remaining = adapter.loveLimit - index
        return if (remaining >= 0) {
            val pos = adapter.findUserPosition(user.id)
            pos?.let {
                adapter.users[pos].isLoved = true
                adapter.notifyItemChanged(pos)
            }
            adapter.listener?.onLoveSent(user.id, index)

            true
        } else {
            adapter.listener?.onLoveLimitReached()
            false
        }
    }

    override fun getActiveCount(): Int = 0

    override fun playAt(index: Int) {
    }

    /**
     * Increments index, which writes through to holder.loveIndex.
     */
    override fun pauseAll() {
        index++
    }

    override fun stopAll() {
    }
}
