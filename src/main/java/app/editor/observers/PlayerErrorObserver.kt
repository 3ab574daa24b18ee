/*
 * Shows a snackbar on the trimmer's parent view for each player error event delivered as content.
 */
package app.editor.observers

import androidx.lifecycle.Observer
import app.player.PlayerEvent
import app.ui.anim.showSnackbar
import app.ui.ext.ConsumableEvent
import com.fenriro.sdk.veui.ui.trimmer.VideoTrimmerFragment
import com.selrevel.R

class PlayerErrorObserver<T>(private val fragment: VideoTrimmerFragment) : Observer<T> {
    /**
     * T is cast to ConsumableEvent of PlayerEvent, so any other type fails here. A null value or
     * null content shows nothing.
     */
    override fun onChanged(value: T) {
        (value as ConsumableEvent<PlayerEvent?>?)
            ?.getContentIfNotHandled()
            ?.let { error ->
                val errorMessage = when (error) {
                    is PlayerEvent.IdleEvent -> fragment.getString(R.string.err_editor_player_initializer)
                    else -> fragment.getString(R.string.err_playback)
                }
                // IdleEvent maps to the player initializer error text, and every other event gets
                // the generic playback error.
                showSnackbar(fragment.binding.trimmerParentView, errorMessage)
            }
    }
}
