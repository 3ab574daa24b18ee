package app.editor

import android.widget.FrameLayout
import androidx.lifecycle.Observer
import app.ui.ext.ConsumableEvent
import app.ui.anim.showSnackbar
import app.player.PlayerEvent
import com.fenriro.sdk.veui.ui.editor.EditorFragment
import com.fenriro.sdk.veui.ui.widget.EditorOverlayView
import com.selrevel.R

class EditorPlaybackErrorObserver(private val fragment: EditorFragment) : Observer<ConsumableEvent<PlayerEvent>> {

    override fun onChanged(event: ConsumableEvent<PlayerEvent>) {
        // A null or already handled event returns early and shows no snackbar.
        val event = event?.getContentIfNotHandled() ?: return

        // PlayerError and EffectsFailure share the playback text.
        val message = when (event) {
            is PlayerEvent.IdleEvent -> fragment.getString(R.string.err_editor_player_initializer)
            is PlayerEvent.PlayerError -> {
                fragment.getString(R.string.err_playback)
            }
            is PlayerEvent.Effects -> {
                // Overlay and effect cleanup run only while an effect is being applied; the
                // snackbar is shown either way.
                if (fragment.isResumedForEffects) {
                    (fragment.findCachedViewById(R.id.editorOverlayView) as EditorOverlayView).undoTimelineEffect()

                    val model = fragment.viewModel
                    // The applying effect is reset only while it still is the failed effectId, so
                    // a different value is left alone.
                    event.effectId.let { effectID ->
                        if (model.applyingEffectId.value == effectID) {
                            model.undoLastEffect()
                            model.applyingEffectId.value = null
                        }
                    }
                }
                fragment.getString(R.string.err_playback)
            }
        }
        showSnackbar(fragment.findCachedViewById(R.id.editorParentView) as FrameLayout, message)
    }
}
