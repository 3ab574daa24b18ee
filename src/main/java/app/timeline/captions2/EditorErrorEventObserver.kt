/*
 * Turns player events into snackbar messages on the effect editor screen, acting only when
 * getContentIfNotHandled yields content. Idle events get the player-initializer message, while
 * player errors and effect events share the playback message.
 */
package app.timeline.captions2

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import app.player.PlayerEvent
import app.ui.anim.showSnackbar
import app.ui.ext.ConsumableEvent
import com.fenriro.android.sdk.ve.timeline.`object`.ObjectEffectEditorFragment
import com.selrevel.R

class EditorErrorEventObserver(
    private val fragment: ObjectEffectEditorFragment
) : Observer<ConsumableEvent<PlayerEvent>?> {

    override fun onChanged(value: ConsumableEvent<PlayerEvent>?) {
        value?.getContentIfNotHandled()?.let { event ->
            val errorMsg = when (event) {
                is PlayerEvent.IdleEvent -> {
                    fragment.getString(R.string.err_editor_player_initializer)
                }

                is PlayerEvent.PlayerError,
                is PlayerEvent.Effects -> {
                    fragment.getString(R.string.err_playback)
                }
            }
            // requireView throws if the fragment has no view, and the view with this id must be a
            // CoordinatorLayout or the cast fails.
            val errorPane: CoordinatorLayout = fragment.requireView().findViewById(R.id.effectEditorParentView)
            showSnackbar(errorPane, errorMsg)
        }
    }
}
