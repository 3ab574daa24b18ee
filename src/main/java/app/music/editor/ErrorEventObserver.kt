/*
 * Turns player error events into a snackbar on the editor's coordinator layout. Each LiveData
 * value is cast to ConsumableEvent, and content that has already been handled is skipped.
 */
package app.music.editor

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import app.player.PlayerEvent
import app.ui.anim.showSnackbar
import app.ui.ext.ConsumableEvent
import com.fenriro.android.sdk.ve.timeline.music.MusicEditorFragment
import com.selrevel.R

internal class ErrorEventObserver<T>(private val fragment: MusicEditorFragment) : Observer<T> {
    override fun onChanged(value: T) {
        val event = value as ConsumableEvent<*>?
        event?.getContentIfNotHandled()?.let {
            val errorEvent = it as PlayerEvent
            // The when has no else branch: an idle event means the player failed to initialize,
            // and both other cases share the playback message.
            val message = when (errorEvent) {
                is PlayerEvent.IdleEvent -> fragment.getString(R.string.err_editor_player_initializer)
                is PlayerEvent.PlayerError, is PlayerEvent.Effects -> fragment.getString(R.string.err_playback)
            }
            showSnackbar(fragment.requireView()
                .findViewById<CoordinatorLayout>(R.id.effectEditorParentView),
                message)
        }
    }
}
