/*
 * Shows each unconsumed editor exception as a snackbar on the editor's parent view, with the text
 * picked by the exception's kind; an event already consumed shows nothing.
 */
package app.editor

import android.widget.FrameLayout
import app.camera.control2.isNetworkError
import app.ui.ext.ConsumableEvent
import app.ui.anim.showSnackbar
import com.fenriro.sdk.alvevo.data.source.EffectNotFoundException
import com.fenriro.sdk.alvevo.data.source.EffectsServerException
import com.fenriro.sdk.alvevo.data.source.MaskNotFoundException
import com.fenriro.sdk.alvevo.data.source.NotEnoughDiskSpaceException
import com.fenriro.sdk.alvevo.ext.UnpackFileException
import com.fenriro.sdk.veui.ui.editor.EditorFragment
import androidx.lifecycle.Observer
import com.selrevel.R

class EditorErrorObserver(private val editorFragment: EditorFragment) : Observer<ConsumableEvent<Exception>> {

    override fun onChanged(event: ConsumableEvent<Exception>) {
        event?.getContentIfNotHandled()?.let { e ->

            showSnackbar(editorFragment.findCachedViewById(R.id.editorParentView) as FrameLayout,
                         when {
                             // Checked first, so an exception that counts as a network error gets
                             // the network message even if it also matches a later type.
                             e.isNetworkError() -> editorFragment.getString(R.string.exception_msg_network_unavailable)
                             // Unpack failures and missing effects both show the same
                             // mask-not-found message.
                             e is UnpackFileException || e is EffectNotFoundException -> editorFragment.getString(R.string.exception_msg_mask_is_not_found)
                             e is NotEnoughDiskSpaceException -> editorFragment.getString(R.string.exception_msg_no_space_left)
                             e is MaskNotFoundException -> editorFragment.getString(R.string.exception_msg_mask_is_not_available)
                             // Any exception not matched above shows its own message, or the
                             // unknown-error string when that message is null.
                             e is EffectsServerException -> editorFragment.getString(R.string.exception_msg_server_is_not_available)
                             else -> e.message ?: editorFragment.getString(R.string.exception_msg_unknown_error)
                         })
        }
    }
}
