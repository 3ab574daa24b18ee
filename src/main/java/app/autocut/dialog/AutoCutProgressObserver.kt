/*
 * Opens an AutoCutProgressDialog in the fragment's child fragment manager once per
 * ConsumableEvent, passing isOpenFromEditor as an argument. Null values and events already handled
 * do nothing.
 */
package app.autocut.dialog

import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import app.ui.ext.ConsumableEvent
import com.fenriro.sdk.veui.ui.autocut.AutoCutFragment
import com.fenriro.sdk.veui.ui.autocut.AutoCutProgressDialog

internal class AutoCutProgressObserver(private val fragment: AutoCutFragment) : Observer<Any?> {
    override fun onChanged(event: Any?) {
        event?.let { (it as ConsumableEvent<Unit>).getContentIfNotHandled()?.run {
            AutoCutProgressDialog()
                .apply { arguments = bundleOf("isOpenFromEditor" to fragment.isOpenFromEditor) }
                .show(fragment.childFragmentManager, "AutoCutProgressDialog") }
        }
    }
}
