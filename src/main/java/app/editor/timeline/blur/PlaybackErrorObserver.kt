/*
 * Shows a snackbar in the blur effect editor when an unhandled PlayerEvent arrives. IdleEvent gets
 * the player-initializer error message, while PlayerError and Effects both get the generic
 * playback error.
 */
package app.editor.timeline.blur

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import app.player.PlayerEvent
import app.ui.anim.showSnackbar
import app.ui.ext.ConsumableEvent
import com.fenriro.android.sdk.ve.timeline.blur.BlurEffectEditorFragment
import com.selrevel.R

class PlaybackErrorObserver<T>(private val fragment: BlurEffectEditorFragment) : Observer<T>
{
    override fun onChanged(event: T) {
        (event as ConsumableEvent<*>?)?.getContentIfNotHandled()?.let {
            // This when is an expression with no else branch, so it compiles only while these
            // three cases cover every PlayerEvent; a new subtype needs a branch here.
            val msg = when(it as PlayerEvent) {
                is PlayerEvent.IdleEvent -> {
                    fragment.getString(R.string.err_editor_player_initializer)
                }
                is PlayerEvent.PlayerError -> {
                    fragment.getString(R.string.err_playback)
                }
                is PlayerEvent.Effects -> {
                    fragment.getString(R.string.err_playback)
                }
            }
            // This uses the same target as EffectErrorObserver, the CoordinatorLayout
            // effectEditorParentView, which requireView needs to be present.
            showSnackbar(
                fragment.requireView().findViewById<CoordinatorLayout>(R.id.effectEditorParentView), msg,
            )
        }
    }
}
