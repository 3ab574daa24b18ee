/*
 * Shows an AutoCutTryAgainDialog in the fragment's child fragment manager the first time each
 * ConsumableEvent arrives. Null values and consumed events do nothing.
 */
package app.autocut.dialog

import androidx.lifecycle.Observer
import app.ui.ext.ConsumableEvent
import com.fenriro.sdk.veui.ui.autocut.AutoCutFragment
import com.fenriro.sdk.veui.ui.autocut.AutoCutTryAgainDialog

internal class AutoCutTryAgainObserver(private val fragment: AutoCutFragment) : Observer<Any?> {
    override fun onChanged(event: Any?) {
        event?.let { (it as ConsumableEvent<Unit>).getContentIfNotHandled()?.run {
            AutoCutTryAgainDialog()
                .show(fragment.childFragmentManager, "AutoCutTryAgainDialog") }
        }
    }
}
