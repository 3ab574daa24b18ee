/*
 * Sets the fragment's third image button to a pause icon for every PlayState except PAUSED, and to
 * a play icon for PAUSED. Needs a non-null PlayState and binding.
 */
package app.autocut.dialog

import androidx.lifecycle.Observer
import com.fenriro.sdk.veui.ui.PlayState
import com.fenriro.sdk.veui.ui.autocut.AutoCutFragment

internal class PlayStateObserver(private val fragment: AutoCutFragment) : Observer<Any?> {
    override fun onChanged(playState: Any?) {
        (playState as PlayState).run {
            if (this != PlayState.PAUSED) {
                fragment.binding!!.thirdImageButton.setImageResource(com.selrevel.R.drawable.ic_pause_transparent)
            } else {
                fragment.binding!!.thirdImageButton.setImageResource(com.selrevel.R.drawable.ic_play_transparent)
            }
        }
    }
}
