package app.editor

import android.widget.FrameLayout
import androidx.lifecycle.Observer
import app.ui.ext.ConsumableEvent
import app.video.sdk.core.ext.view.showSnackbar
import app.player.PlayerEvent
import com.fenriro.sdk.veui.ui.editor.EditorFragment
import com.fenriro.sdk.veui.ui.widget.EditorOverlayView
import com.selrevel.R

class EditorPlaybackErrorObserver(private val fragment: EditorFragment) : Observer<ConsumableEvent<PlayerEvent>> {

    override fun onChanged(event: ConsumableEvent<PlayerEvent>?) {
        // A null or already handled event returns early and shows no snackbar.
        val event = event?.getContentIfNotHandled() ?: return

        // PlayerError and EffectsFailure share the playback text.
        val message = when (event) {
            is PlayerEvent.IdleEvent -> fragment.getString(R.string.err_editor_player_initializer)
            is PlayerEvent.PlayerError -> {
                fragment.getString(R.string.err_playback)
            }
            is PlayerEvent.EffectsFailure -> {
                // Overlay and effect cleanup run only when k is set; the snackbar is shown either
                // way.
                if (fragment.k) {
                    (fragment.c5(R.id.editorOverlayView) as EditorOverlayView).p()

                    val model = fragment.g5()
                    // f0 is reset only while its d() still equals the failed effectId, so a
                    // different value is left alone.
                    event.effectId.let { effectID ->
                        if (model.f0.d() == effectID) {

                            model.m_2.F(effectID)
                            model.f0.j(null)
                        }
                    }
                }
                fragment.getString(R.string.err_playback)
            }
        }
        showSnackbar(fragment.c5(R.id.editorParentView) as FrameLayout, message)
    }
}
