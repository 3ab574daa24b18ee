/*
 * Dispatches each unconsumed editor event once: one kind calls fragment.k5 with its three values,
 * the other invokes its a_4.
 */
package app.editor

import androidx.lifecycle.Observer
import app.ui.ext.ConsumableEvent
import com.fenriro.sdk.veui.ui.editor.EditorFragment
import com.fenriro.sdk.veui.ui.editor.EditorViewModel

class EditorEventObserver(private val fragment: EditorFragment) : Observer<ConsumableEvent<EditorViewModel.b>> {

    override fun onChanged(event: ConsumableEvent<EditorViewModel.b>?) {
        event?.getContentIfNotHandled()?.let {
            // Any other value is ignored.
            when (it) {
                is EditorViewModel.b.b_2 -> fragment.k5(it.a_4, it.b, it.c)
                is EditorViewModel.b.a -> it.a_4()
            }
        }
    }
}
