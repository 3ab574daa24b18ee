/*
 * Every 100 ms this stops the player once its position passes the playhead seconds times 1000. A
 * zero playhead skips the check.
 */
package app.stories.edit

import com.selrevel.refactor.stories.edit.StoriesVideoTrimmerFragment

class TrimmerProgressRunnable(private val fragment: StoriesVideoTrimmerFragment) : Runnable {
    override fun run() {
        fragment.apply { viewModel.playhead.value?.let { playHead ->
            if(playHead!=0L){
                if (player.currentPosition > playHead*1000){
                    player.stop()
                }
            }
        } }
        fragment.mainHandler.postDelayed(this,100)
    }
}
