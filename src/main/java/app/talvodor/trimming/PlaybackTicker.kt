/*
 * Reposts itself on the fragment's handler every 100 ms and stops the player once its position
 * exceeds instance times 1000; null or zero disables stopping.
 */
package app.talvodor.trimming

import com.selrevel.refactor.misabex.soundclip.trimming.TalvodorTrimmingFragment

class PlaybackTicker(private val fragment: TalvodorTrimmingFragment) : Runnable {
    override fun run() {
        val instance = fragment.viewModel.instance.value
        if (instance != null && instance != 0L && fragment.player.currentPosition > instance * 1000) {
            fragment.player.stop()
        }

        fragment.handler.postDelayed(this, 100)
    }

}
