/*
 * Scrolls the fragment's recycler view to the Int carried by a ConsumableEvent, once per event.
 * Null values and consumed events are ignored.
 */
package app.autocut.dialog

import androidx.lifecycle.Observer
import app.ui.ext.ConsumableEvent
import com.fenriro.sdk.veui.ui.autocut.AutoCutFragment

internal class ScrollToPositionObserver(private val fragment: AutoCutFragment) : Observer<Any?> {
    override fun onChanged(position: Any?) {
        position?.let {(it as ConsumableEvent<Int>)
            .getContentIfNotHandled()?.let {fragment.binding!!.recyclerView.scrollToPosition(it)}
        }
    }
}
